/*
 * Keeps SearchActivity's homeSelected flag in step with scrolling of a list. The flag is true
 * while the list is scrolled away from its first row, and it is cleared on any scroll state
 * change.
 */
package com.pririlin.cricketfunfacts;

import android.util.Log;
import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener{
final SearchActivity searchActivity;

	SearchScrollListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// For example, with row 3 at the top the flag becomes true; scrolled back so row 0 shows,
		// it becomes false.
		if (firstVisibleItem == 0) 
		{
			searchActivity.homeSelected = false;
		} 
		else
		{
			searchActivity.homeSelected = true;
		}
		if (CricketFunFacts.DEBUG) 
		{
			Log.i("Flag", "Flag in onScroll() is : " + searchActivity.homeSelected);
		}
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Any state change clears the flag, whatever the position; a later onScroll call can set
		// it again.
		searchActivity.homeSelected = false;
		if (CricketFunFacts.DEBUG)
		{
			Log.i("Flag","Flag in onScrollStateChanged() is : " + searchActivity.homeSelected);
		}
	}
}
