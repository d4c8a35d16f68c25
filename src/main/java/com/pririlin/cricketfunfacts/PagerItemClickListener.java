/*
 * Jumps the pager to the tapped row and shows the content, after reporting the click through the
 * static tracker. The row position is used directly as the pager index, so the list rows must
 * follow the pager's fact order.
 */
package com.pririlin.cricketfunfacts;

import android.view.View;
import android.widget.AdapterView;

final class PagerItemClickListener implements AdapterView.OnItemClickListener {
	 final CricketFunFacts activity;

	PagerItemClickListener(final CricketFunFacts activity) {
	        this.activity = activity;
	    }

	    @Override
	    public final void onItemClick(final AdapterView parent,
	                            final View view, final int position, final long id) {

	    	CricketFunFacts.tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName() , DebugUtils.currentMethodName(), id);
	        activity.pager.setCurrentItem(position);
	        activity.showContent();
	    }
	
}
