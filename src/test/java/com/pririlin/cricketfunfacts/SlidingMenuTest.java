/*
 * Robolectric tests of the main screen's two sliding menus: the left menu tree that filters the
 * shown facts and sets the path label, and the right slider that lists the shown facts and jumps
 * the pager to one of them. Both are driven through main.slidingHelper.slidingMenu, the
 * SlidingMenu stub, with taps on rows found by their tag and with swipes across the menu's width.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

	@Test
	public void theHomeIconTogglesTheMenuAndASwipeOpensIt() {
		CricketFunFacts main = AppStart.mainScreen();
		SlidingMenu menu = main.slidingHelper.slidingMenu;
		assertFalse(menu.isMenuShowing());
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(menu.isMenuShowing());
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertFalse(menu.isMenuShowing());

		// A swipe from the left edge toward the right opens the left menu from closed.
		AppStart.swipe(menu, 10, menu.getWidth() - 10);
		assertTrue(menu.isMenuShowing());
		assertTrue(main.menuListView.isShown());
	}

	@Test
	public void aCountrySkillLeafShowsExactlyItsFactsAndThePath() {
		CricketFunFacts main = AppStart.mainScreen();
		main.toggle();
		AppStart.tapRow(main.menuListView, "categories");
		AppStart.tapRow(main.menuListView, "country");
		AppStart.tapRow(main.menuListView, "India");
		// The count label of the leaf row must match the number of facts the leaf then shows.
		assertEquals("(6)", countOf(main.menuListView, "batting-India"));
		AppStart.tapRow(main.menuListView, "batting-India");

		// Compares fact numbers instead of objects, so the pager must hold the same facts, in the
		// same order, as a direct query for batting and India.
		List expected = main.favoritesStore.queryFacts("batting", "India", 2);
		assertEquals(6, expected.size());
		assertEquals(AppStart.factNumbers(expected), AppStart.factNumbers(main.pagerAdapter.facts));
		assertEquals(6, main.pager.getAdapter().getCount());
		assertEquals("Path: Home >> Categories >> Countries >> India >> Batting", main.pathText.getText().toString());
		assertFalse(main.slidingHelper.slidingMenu.isMenuShowing());

		// Back goes up a level with its trail.
		main.toggle();
		AppStart.tapRow(main.menuListView, "country");
		AppStart.tapRow(main.menuListView, "bcktosub");
		AppStart.tapRow(main.menuListView, "womencric");
		AppStart.tapRow(main.menuListView, "All-womencric");
		assertEquals(3, main.pager.getAdapter().getCount());
		assertEquals("Path: Home >> Categories >> Women\u2019s Cricket >> All Facts", main.pathText.getText().toString());
	}

	@Test
	public void anEmptyLeafShowsTheToastAndKeepsTheList() {
		CricketFunFacts main = AppStart.mainScreen();
		main.toggle();
		AppStart.tapRow(main.menuListView, "categories");
		AppStart.tapRow(main.menuListView, "iplseasons");
		AppStart.tapRow(main.menuListView, "IPL 2008");
		AppStart.tapRow(main.menuListView, "umpiring-IPL 2008");
		// A leaf with no facts only shows the toast: the pager keeps all 52 facts and the path
		// still ends in View All.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_db_result_toast_msg),
				ShadowToast.getTextOfLatestToast());
		assertEquals(52, main.pager.getAdapter().getCount());
		assertTrue(main.pathText.getText().toString().endsWith("View All"));
	}

	@Test
	public void theRightSliderListsTheShownFactsAndATapJumpsToOne() {
		CricketFunFacts main = AppStart.mainScreen();
		ListView slider = main.favListView;
		// Before any filter the slider lists all 52 facts; after the bowling-records leaf it lists
		// the same 3 facts the pager holds.
		assertEquals(52, slider.getAdapter().getCount());
		main.toggle();
		AppStart.tapRow(main.menuListView, "categories");
		AppStart.tapRow(main.menuListView, "records");
		AppStart.tapRow(main.menuListView, "bowling-records");
		assertEquals(3, slider.getAdapter().getCount());
		TextView row = (TextView) slider.getAdapter().getView(2, null, slider).findViewById(R.id.title);
		assertEquals(((Facts) main.pagerAdapter.facts.get(2)).getFact(), row.getText().toString());

		SlidingMenu menu = main.slidingHelper.slidingMenu;
		// A swipe from the right edge toward the left opens the right slider.
		AppStart.swipe(menu, menu.getWidth() - 10, 10);
		assertTrue(slider.isShown());
		// Tapping row 2 must move the pager to page 2 and close the menu.
		slider.performItemClick(slider.getAdapter().getView(2, null, slider), 2, 2);
		assertEquals(2, main.pager.getCurrentItem());
		assertFalse(menu.isMenuShowing());
	}

	@Test
	public void withTheSliderOffTouchModeTwoIgnoresASwipe() {
		AppStart.saveUserSettings(user -> user.setRightSliding(false));
		CricketFunFacts main = AppStart.mainScreen();
		SlidingMenu menu = main.slidingHelper.slidingMenu;

		// With the pager off its first page, neither direction opens a menu; the stub opens a
		// closed menu by swipe only in touch mode 1.
		main.pager.setCurrentItem(1);
		AppStart.swipe(menu, 10, menu.getWidth() - 10);
		assertFalse(menu.isMenuShowing());
		AppStart.swipe(menu, menu.getWidth() - 10, 10);
		assertFalse(menu.isMenuShowing());
	}

	/**
	 * Returns the count text of the first row whose content description equals tag, or null when
	 * no row has it, which makes the caller's assertEquals fail.
	 */
	private static String countOf(ListView list, String tag) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			if (tag.equals(row.getContentDescription()))
				return ((TextView) row.findViewById(R.id.count)).getText().toString();
		}
		return null;
	}

}
