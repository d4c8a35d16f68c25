package com.pririlin.cricketfunfacts;

import android.support.v4.view.ac;
import android.util.Log;

final class PageChangeListener implements ac {

	final CricketFunFacts facts;
		PageChangeListener(final CricketFunFacts facts) {
	        this.facts = facts;
	    }
	
	    @Override
	    public final void a() {
	    }

	    /**
	     * Position 0 always gets touch mode 1; other pages get 1 only when the side list is
	     * enabled, and 2 otherwise.
	     */
	    @Override
	    public final void a(final int position) {
	    	if (CricketFunFacts.DEBUG) {
	        Log.i("onPageSelected()", "I am in viewpager. pageselected method");
	    	}
	        switch(position) {
	        case 0:
	        	if (CricketFunFacts.DEBUG) {
	        	Log.i("onPageSelected()", "I AM IN SWITCH 0");
	        	}
	        	facts.a().setTouchModeAbove(1);
	            break;
	           
	            default:
	            	if (CricketFunFacts.DEBUG) {
	            	Log.i("onPageSelected()", "I AM IN DEFAULT");
	            	}
	            	if(CricketFunFacts.settings.isSideListEnabled()){
	            		facts.a().setTouchModeAbove(1);
	            	}
	            	else{
	            			facts.a().setTouchModeAbove(2);
	            		}
	                break;
	            }
	        
	        // Uses the pager's current item rather than position; that adapter item must be a
	        // Facts, or the cast throws.
	        facts.showPage(((Facts) facts.pagerAdapter.items.get(facts.pager.getCurrentItem())).getListType());
	        
	}
}
