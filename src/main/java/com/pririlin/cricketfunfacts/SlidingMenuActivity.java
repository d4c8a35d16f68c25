/*
 * Base activity that attaches a sliding side menu and sets its shadow, offset, fade and touch
 * behavior once, during onCreate. The menu layout is inflated from menu_frame as the behind view.
 */
package com.pririlin.cricketfunfacts;

import android.os.Bundle;
import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingMenuActivity extends com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (CricketFunFacts.DEBUG) {
			Log.i("SlidingMenuBaseClass", "I am in sliding menu's on create");
		}
		// The behind view is set before the menu's appearance is configured.
		setBehindContentView(getLayoutInflater().inflate(R.layout.menu_frame, null));
		SlidingMenu sm = slidingHelper.slidingMenu;
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// At 0.35, the behind view fades only partly while the menu slides.
		sm.setFadeDegree(0.35f);
		// Full-screen touch mode lets a swipe anywhere on the content open the menu.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}


}
