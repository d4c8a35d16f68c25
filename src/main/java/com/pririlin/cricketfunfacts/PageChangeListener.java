/*
 * Reacts to pager page changes. It sets the sliding menu's above-view touch mode, then refreshes
 * the options menu with the starred state of the fact now shown. The scroll callbacks do nothing.
 */
package com.pririlin.cricketfunfacts;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final CricketFunFacts activity;
		PageChangeListener(final CricketFunFacts activity) {
	        this.activity = activity;
	    }
	
	    @Override
	    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	    }

	    @Override
	    public final void onPageScrollStateChanged(final int state) {
	    }

	    /**
	     * Position 0 always gets the full-screen touch mode; other pages get it only when the side
	     * list is enabled, and touch mode 2 otherwise.
	     */
	    @Override
	    public final void onPageSelected(final int position) {
	    	if (CricketFunFacts.DEBUG) {
	        Log.i("onPageSelected()", "I am in viewpager. pageselected method");
	    	}
	        // The switch only sets the touch mode. The options-menu refresh after it runs for
	        // every position and reads pager.getCurrentItem() instead of the position argument,
	        // casting that pager item to Facts.
	        switch(position) {
	        case 0:
	        	if (CricketFunFacts.DEBUG) {
	        	Log.i("onPageSelected()", "I AM IN SWITCH 0");
	        	}
	        	activity.slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	            break;
	           
	            default:
	            	if (CricketFunFacts.DEBUG) {
	            	Log.i("onPageSelected()", "I AM IN DEFAULT");
	            	}
	            	if(CricketFunFacts.settings.getRightSliding()){
	            		activity.slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	            	}
	            	else{
	            			activity.slidingHelper.slidingMenu.setTouchModeAbove(2);
	            		}
	                break;
	            }
	        
	        // Update the favorite menu items for the current fact
	        activity.refreshOptionsMenu(((Facts) activity.pagerAdapter.facts.get(activity.pager.getCurrentItem())).getStarred());
	        
	}
}
