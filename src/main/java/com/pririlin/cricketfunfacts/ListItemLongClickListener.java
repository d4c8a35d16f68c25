/*
 * Long-press listener that calls its list fragment's shareFact and returns true, marking the long
 * click as consumed.
 */
package com.pririlin.cricketfunfacts;

import android.view.View;

final class ListItemLongClickListener implements View.OnLongClickListener {
	
	final CricketFunFacts$ArrayListFragment fragment;
	
	ListItemLongClickListener(CricketFunFacts$ArrayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onLongClick(View v) {
		fragment.shareFact();
		return true;
	}
}
