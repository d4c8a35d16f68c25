/*
 * Stand-in for the SlidingMenu library's fragment activity base, which no package registry serves:
 * it puts the activity's content into a SlidingMenu above the behind view.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends SherlockFragmentActivity {

	/** Holds the menu that the activity slides. */
	public static final class Helper {
		public SlidingMenu slidingMenu;
	}

	public final Helper slidingHelper = new Helper();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingHelper.slidingMenu = new SlidingMenu(this);
	}

	@Override
	public void setContentView(int layoutResId) {
		setContentView(getLayoutInflater().inflate(layoutResId, null));
	}

	@Override
	public void setContentView(View view) {
		slidingHelper.slidingMenu.setContent(view);
		super.setContentView(slidingHelper.slidingMenu);
	}

	public void setBehindContentView(View view) {
		slidingHelper.slidingMenu.setMenu(view);
	}

	public void toggle() {
		slidingHelper.slidingMenu.toggle();
	}

	/** Shows the content, closing any open menu. */
	public void showContent() {
		slidingHelper.slidingMenu.showContent();
	}
}
