/*
 * Runs searches as they reach the app: the search item, then an ACTION_SEARCH intent delivered to
 * the running main screen, which starts SearchActivity. Matches are read from SearchActivity's
 * static results list. A pick returns a result to the main screen, which then shows only the
 * matches, standing on the picked fact. The tests also cover a category name as query, a quote in
 * the query, the saved recent query, and the no-match dialog.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * The search helper keeps the controllers and intents, so a test can return a result to the
	 * main screen or start the search screen again.
	 */
	private CricketFunFacts main;
	private ActivityController<CricketFunFacts> mainController;
	private Intent searchScreenIntent;
	private ActivityController<SearchActivity> searchController;

	/** The search item, then the system's search for the query, as it reaches the main screen. */
	private SearchActivity search(String query) {
		mainController = AppStart.mainController();
		main = mainController.get();
		shadowOf(main).clearNextStartedActivities();
		AppStart.pick(main, R.id.menu_item_search);
		Intent searchIntent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
		// newIntent hands the search to the existing main screen rather than a new one; the next
		// activity it starts is the search screen.
		mainController.newIntent(searchIntent);
		searchScreenIntent = shadowOf(main).getNextStartedActivity();
		searchController = Robolectric.buildActivity(SearchActivity.class, searchScreenIntent).setup();
		return searchController.get();
	}

	@Test
	public void aQueryListsItsMatchesAndAPickShowsThatFact() throws InterruptedException {
		SearchActivity results = search("Tendulkar");
		// Facts 1 and 51 match, in this order.
		assertEquals(Arrays.asList(1, 51), AppStart.factNumbers(SearchActivity.results));
		assertEquals(2, results.getListAdapter().getCount());
		assertEquals("Search for 'Tendulkar'", results.getSupportActionBar().getTitle());
		assertEquals("Total 2 Records Found", results.getSupportActionBar().getSubtitle());

		shadowOf(results.getListView()).performItemClick(1);
		assertTrue(results.isFinishing());
		// The result intent is handed to the main screen by hand, and the looper is idled so it is
		// applied.
		shadowOf(main).receiveResult(searchScreenIntent, Activity.RESULT_OK, shadowOf(results).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		// The pager now holds only the two matches and stands on the picked one, fact 51 at index
		// 1; the favourites list also has two rows.
		assertEquals(2, main.pager.getAdapter().getCount());
		assertEquals(1, main.pager.getCurrentItem());
		assertEquals(51, ((Facts) main.pagerAdapter.facts.get(1)).getFactNumber());
		assertEquals("Path: Search for 'Tendulkar'", main.pathText.getText().toString().trim());
		assertEquals(2, main.favListView.getAdapter().getCount());

		// The query is kept as a recent suggestion; it is saved off the main thread.
		for (int wait = 0; wait < 50 && AppStart.savedQueries() == 0; wait++)
			Thread.sleep(20);
		try (Cursor cursor = main.getContentResolver().query(Uri.parse("content://" + SuggestionProvider.authority + "/suggestions"), new String[] { "query" }, null, null, null)) {
			assertTrue(cursor.moveToFirst());
			assertEquals("Tendulkar", cursor.getString(0));
		}
		MediaPlayer player = results.player;
		// Destroying the search screen releases its player, leaving it in the END state.
		searchController.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void aColumnNameFindsTheFactsOfThatCategory() {
		search("umpiring");
		// The sets compare regardless of order: a column name as query finds that category's five
		// facts.
		assertEquals(new TreeSet<>(Arrays.asList(23, 24, 25, 28, 52)), new TreeSet<>(AppStart.factNumbers(SearchActivity.results)));
	}

	@Test
	public void aQuoteInTheQueryIsMatchedAsTyped() {
		SearchActivity results = search("Lord's");
		// The apostrophe is matched as typed, finding three facts.
		assertEquals(Arrays.asList(6, 41, 44), AppStart.factNumbers(SearchActivity.results));
		assertEquals("Total 3 Records Found", results.getSupportActionBar().getSubtitle());
	}

	@Test
	public void noMatchOffersToSendARequestOrQuit() {
		SearchActivity results = search("googly");
		assertEquals(0, SearchActivity.results.size());
		// With no match a dialog opens; positive mails a request and finishes the screen.
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		Intent mail = shadowOf(results).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("contactus@example.com", mail.getData().getSchemeSpecificPart());
		assertTrue(results.isFinishing());

		// The search screen is built again from the same intent to reach the dialog's negative,
		// which also finishes it.
		results = Robolectric.buildActivity(SearchActivity.class, searchScreenIntent).setup().get();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AppStart.press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(results.isFinishing());
	}
}
