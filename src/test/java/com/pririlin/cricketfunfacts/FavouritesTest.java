package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	@Test
	public void favouritesAreMarkedListedClearedAndKept() throws InterruptedException {
		CricketFunFacts main = AppStart.mainScreen();
		main.toggle();
		AppStart.tapRow(main.menuListView, "favouritelist");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_fav_toast_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(52, main.pager.getAdapter().getCount());

		// Mark facts 5 and 2, in that order: the list follows the dates they were added on.
		main.pager.setCurrentItem(4);
		AppStart.pick(main, R.id.remove);
		assertFalse(AppStart.preparedMenu(main).findItem(R.id.remove).isVisible());
		Thread.sleep(1100); // the added date is kept to the second
		main.pager.setCurrentItem(1);
		AppStart.pick(main, R.id.remove);
		ArrayList stored = new FactsDatabaseHelper(main).getAllFacts();
		assertTrue(((Facts) stored.get(4)).getStarred());
		assertTrue(((Facts) stored.get(1)).getStarred());

		main.toggle();
		AppStart.tapRow(main.menuListView, "favouritelist");
		assertEquals(2, main.pager.getAdapter().getCount());
		assertEquals(5, ((Facts) main.pagerAdapter.facts.get(0)).getFactNumber());
		assertEquals("Path: Favourites", main.pathText.getText().toString());

		// Clearing one in the favourites view rebuilds it; clearing the last offers the way back.
		AppStart.pick(main, R.id.add);
		assertEquals(1, main.pager.getAdapter().getCount());
		assertEquals(2, ((Facts) main.pagerAdapter.facts.get(0)).getFactNumber());
		AppStart.pick(main, R.id.add);
		assertEquals("No facts added in Favourite List.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(52, main.pager.getAdapter().getCount());
		assertFalse(((Facts) new FactsDatabaseHelper(main).getAllFacts().get(1)).getStarred());
	}

	@Test
	public void favouritesSurviveARestart() {
		CricketFunFacts main = AppStart.mainScreen();
		main.pager.setCurrentItem(6);
		AppStart.pick(main, R.id.remove);
		main.finish();

		main = AppStart.mainScreen();
		main.toggle();
		AppStart.tapRow(main.menuListView, "favouritelist");
		assertEquals(1, main.pager.getAdapter().getCount());
		assertEquals(7, ((Facts) main.pagerAdapter.facts.get(0)).getFactNumber());
	}
}
