/*
 * Drives favourites through the main screen and the store: starring facts from the action bar,
 * listing them from the sliding menu in the order they were added, clearing them one at a time
 * until the empty-list dialog returns to all facts, and reading them back after a restart. As the
 * menu checks show, the remove item is the one that stars a fact and add the one that clears it.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import java.util.Arrays;
import java.util.Calendar;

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
		// With nothing starred, the favourites row only toasts and the pager keeps all 52 facts.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_fav_toast_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(52, main.pager.getAdapter().getCount());

		// Mark facts 40, 12 and 3, in that order: the list follows the dates they were added on.
		for (int number : new int[] { 40, 12, 3 }) {
			main.pager.setCurrentItem(number - 1);
			AppStart.pick(main, R.id.remove);
			Thread.sleep(1100); // the added date is kept to the second
		}
		// Once the fact on show is starred, its remove item hides; list index 11 is fact 12.
		assertFalse(AppStart.preparedMenu(main).findItem(R.id.remove).isVisible());
		assertTrue(((Facts) new FactsDatabaseHelper(main).getAllFacts().get(11)).getStarred());

		main.toggle();
		AppStart.tapRow(main.menuListView, "favouritelist");
		// Added dates decide the order, so 40, 12, 3 rather than fact-number order.
		assertEquals(Arrays.asList(40, 12, 3), AppStart.factNumbers(main.pagerAdapter.facts));
		assertEquals("Path: Favourites", main.pathText.getText().toString());

		// Clearing the fact on show rebuilds the view in the same order; clearing the last offers
		// the way back.
		AppStart.pick(main, R.id.add);
		// Clearing fact 40 leaves 12 and 3, still in added order.
		assertEquals(Arrays.asList(12, 3), AppStart.factNumbers(main.pagerAdapter.facts));
		AppStart.pick(main, R.id.add);
		assertFalse(((Facts) new FactsDatabaseHelper(main).getAllFacts().get(11)).getStarred());
		assertEquals(Arrays.asList(3), AppStart.factNumbers(main.pagerAdapter.facts));
		AppStart.pick(main, R.id.add);
		assertEquals("No facts added in Favourite List.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The dialog's positive button puts all 52 facts back in the pager.
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(52, main.pager.getAdapter().getCount());
		// Index 2 is fact 3, the last one cleared, so the database holds no stars at the end.
		assertFalse(((Facts) new FactsDatabaseHelper(main).getAllFacts().get(2)).getStarred());
	}

	@Test
	public void favouritesAddedEitherSideOfTenListInAddedOrder() {
		// Fact 1 is starred ten seconds before ten o'clock and fact 2 twenty seconds after; the
		// order 1, 2 needs a time comparison, because hour text without a leading zero would put
		// 10 before 9.
		Calendar added = Calendar.getInstance();
		added.set(2026, Calendar.DECEMBER, 16, 9, 59, 50);
		FactsDatabaseHelper store = new FactsDatabaseHelper(RuntimeEnvironment.getApplication());
		store.updateFact(1, true, added.getTime());
		added.set(Calendar.HOUR_OF_DAY, 10);
		added.set(Calendar.MINUTE, 0);
		added.set(Calendar.SECOND, 20);
		store.updateFact(2, true, added.getTime());

		CricketFunFacts main = AppStart.mainScreen();
		main.toggle();
		AppStart.tapRow(main.menuListView, "favouritelist");
		assertEquals(Arrays.asList(1, 2), AppStart.factNumbers(main.pagerAdapter.facts));
	}

	@Test
	public void favouritesSurviveARestart() {
		CricketFunFacts main = AppStart.mainScreen();
		// Index 6 is fact 7; finishing and building a new main screen shows its star lives in the
		// database, not in the activity.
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
