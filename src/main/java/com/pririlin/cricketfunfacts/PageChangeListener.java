package com.pririlin.cricketfunfacts;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final CricketFunFacts facts;
		PageChangeListener(final CricketFunFacts facts) {
	        this.facts = facts;
	    }
	
	    @Override
	    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	    }

	    @Override
	    public final void onPageScrollStateChanged(final int state) {
	    }

	    /**
	     * Position 0 always gets touch mode 1; other pages get 1 only when the side list is
	     * enabled, and 2 otherwise.
	     */
	    @Override
	    public final void onPageSelected(final int position) {
	    	if (CricketFunFacts.DEBUG) {
	        Log.i("onPageSelected()", "I am in viewpager. pageselected method");
	    	}
	        switch(position) {
	        case 0:
	        	if (CricketFunFacts.DEBUG) {
	        	Log.i("onPageSelected()", "I AM IN SWITCH 0");
	        	}
	        	facts.slidingHelper.slidingMenu.setTouchModeAbove(1);
	            break;
	           
	            default:
	            	if (CricketFunFacts.DEBUG) {
	            	Log.i("onPageSelected()", "I AM IN DEFAULT");
	            	}
	            	if(CricketFunFacts.settings.getAutoPlay()){
	            		facts.slidingHelper.slidingMenu.setTouchModeAbove(1);
	            	}
	            	else{
	            			facts.slidingHelper.slidingMenu.setTouchModeAbove(2);
	            		}
	                break;
	            }
	        
	        // Update the favorite menu items for the current fact
	        facts.refreshOptionsMenu(((Facts) facts.pagerAdapter.facts.get(facts.pager.getCurrentItem())).getStarred());
	        
	}
}
