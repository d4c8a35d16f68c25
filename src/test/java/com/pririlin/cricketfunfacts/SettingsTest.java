/*
 * Robolectric tests that open the settings screen from the main screen's menu, change or reset
 * values there, and check what the main screen's pages and the stored settings rows show
 * afterwards. openSettings fills the main and settingsIntent fields, and returnFrom and pageHtml
 * read them, so a test must call openSettings (or set both fields itself) before either.
 * returnFrom feeds the settings screen's result back to the main screen by hand. The tests treat
 * row 0 of getSettings as the defaults and row 1 as the user's own row, and the current flag marks
 * which one applies.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private CricketFunFacts main;
	private Intent settingsIntent;

	/** Starts the app and opens its settings from the menu row. */
	private SettingsActivity openSettings() {
		main = AppStart.mainScreen();
		// The main screen also starts the tour at launch, so the queue is cleared first; otherwise
		// the next started-for-result intent read below could be a stale entry instead of the
		// settings launch.
		shadowOf(main).clearNextStartedActivities();
		main.toggle();
		AppStart.tapRow(main.menuListView, "settings");
		settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
	}

	/** Hands the settings screen's result back to the main screen. */
	private void returnFrom(SettingsActivity settings) {
		// The screen must have finished itself; receiveResult then delivers the result to the main
		// screen, and idling the main looper runs the work that posts, so the pages are reloaded
		// before pageHtml reads them.
		assertTrue(settings.isFinishing());
		shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String pageHtml() {
		// Reads the HTML string last given to loadDataWithBaseURL on the first main_webview found
		// in the pager, which is where the chosen font, size and colour show up as CSS.
		return shadowOf((WebView) main.pager.findViewById(R.id.main_webview)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void aSavedChangeRestylesThePagesAndSurvivesARestart() {
		SettingsActivity settings = openSettings();
		assertEquals("serif", settings.fontTypeSpinner.getSelectedItem());
		assertEquals("Normal", settings.fontSizeSpinner.getSelectedItem());
		assertEquals("White", settings.fontColorSpinner.getSelectedItem());
		assertTrue(settings.rightSideFactsCheckBox.isChecked());
		assertFalse(settings.clearFavoritesView.isEnabled());

		// By the assertions below, index 2 of font type gives monospace, index 3 of size gives
		// 1.125em and index 1 of colour gives #FF0000.
		settings.fontTypeSpinner.setSelection(2);
		settings.fontSizeSpinner.setSelection(3);
		settings.fontColorSpinner.setSelection(1);
		settings.rightSideFactsCheckBox.setChecked(false);
		// With changes pending, back asks through a dialog instead of finishing; the positive
		// button saves and finishes.
		settings.onBackPressed();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.settings_alert_msg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		returnFrom(settings);

		String html = pageHtml();
		assertTrue(html.contains("font-family: monospace"));
		assertTrue(html.contains("font-size:1.125em"));
		assertTrue(html.contains("color:#FF0000"));
		// The right slider is gone: a swipe to the left opens nothing.
		AppStart.swipe(main.slidingHelper.slidingMenu, main.slidingHelper.slidingMenu.getWidth() - 10, 10);
		assertFalse(main.slidingHelper.slidingMenu.isMenuShowing());

		// Saving moves the current flag from the default row 0 to the user's row 1.
		ArrayList stored = new FactsDatabaseHelper(main).getSettings();
		assertFalse(((Settings) stored.get(0)).getCurrent());
		assertTrue(((Settings) stored.get(1)).getCurrent());
		// A new main screen reads the stored settings again, so the monospace font must outlive
		// the restart.
		main = AppStart.mainScreen();
		assertTrue(pageHtml().contains("font-family: monospace"));
	}

	@Test
	public void backWithoutChangesReturnsAtOnceAndDiscardKeepsTheOldValues() {
		SettingsActivity settings = openSettings();
		// With nothing changed there is no dialog, and the screen finishes at once.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());

		// The controller is kept so that the screen's lifecycle can be ended at the close of the
		// test.
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup();
		settings = screen.get();
		settings.fontColorSpinner.setSelection(4);
		settings.onBackPressed();
		// The negative button discards the change, so both the page and stored row 1 keep white.
		AppStart.press(DialogInterface.BUTTON_NEGATIVE);
		returnFrom(settings);
		assertTrue(pageHtml().contains("color:#FFFFFF"));
		assertEquals("#FFFFFF", ((Settings) new FactsDatabaseHelper(main).getSettings().get(1)).getFontColorContents());
		MediaPlayer player = settings.player;
		// Ending the lifecycle must release the screen's player, which the shadow reports as the
		// END state.
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void atTheVoteVersionTheSoundChoiceIsShownAndSaved() {
		AppStart.atVoteVersion();
		SettingsActivity settings = openSettings();
		assertTrue(settings.soundCheckBox.isShown());
		assertTrue(settings.soundCheckBox.isChecked());
		settings.soundCheckBox.setChecked(false);
		settings.fontColorSpinner.setSelection(1);
		settings.onBackPressed();
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		// No returnFrom here: the positive press alone must already have written the sound choice
		// into SplashScreen.settingsList and the static soundEnabled flag.
		assertFalse(((Settings) SplashScreen.settingsList.get(1)).getSoundOn());
		assertFalse(CricketFunFacts.soundEnabled);
	}

	@Test
	public void restoringDefaultsMakesTheFirstRowCurrentAndCopiesIt() {
		// Row 1 starts as cursive, so the restore can be seen to rewrite it with the default
		// serif.
		AppStart.saveUserSettings(user -> user.setFontFace("cursive"));

		SettingsActivity settings = openSettings();
		assertEquals("cursive", settings.fontTypeSpinner.getSelectedItem());
		settings.restoreDefaultsView.performClick();
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		returnFrom(settings);

		ArrayList rows = new FactsDatabaseHelper(main).getSettings();
		assertTrue(((Settings) rows.get(0)).getCurrent());
		assertFalse(((Settings) rows.get(1)).getCurrent());
		assertEquals("serif", ((Settings) rows.get(1)).getFontFace());
		assertTrue(pageHtml().contains("font-family: serif"));
	}

	@Test
	public void clearingFavouritesEmptiesThemAndLeavesTheFavouritesView() {
		main = AppStart.mainScreen();
		// After this pick the favourites view must hold exactly one fact, which the settings
		// screen then has to clear.
		AppStart.pick(main, R.id.remove);
		main.toggle();
		AppStart.tapRow(main.menuListView, "favouritelist");
		assertEquals(1, main.pager.getAdapter().getCount());
		main.toggle();
		// Cleared so that the next intent read is the settings launch and not one left from the
		// earlier taps.
		shadowOf(main).clearNextStartedActivities();
		AppStart.tapRow(main.menuListView, "settings");
		settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
		assertTrue(settings.clearFavoritesView.isEnabled());
		settings.clearFavoritesView.performClick();
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(settings.clearFavoritesView.isEnabled());
		assertFalse(((Facts) new FactsDatabaseHelper(main).getAllFacts().get(0)).getStarred());
		assertFalse(CricketFunFacts.hasFavorites());

		settings.onBackPressed();
		returnFrom(settings);
		// Back from settings with no favourites left, the pager shows all 52 facts again instead
		// of the favourites view.
		assertEquals(52, main.pager.getAdapter().getCount());
	}

	@Test
	public void clearingTheSearchHistoryEmptiesTheSuggestions() throws InterruptedException {
		SettingsActivity settings = openSettings();
		// saveRecentQuery writes on a background thread, so the loop polls up to 50 times at 20
		// ms, about one second, until the query is stored.
		new SearchRecentSuggestions(settings, SuggestionProvider.authority, 1).saveRecentQuery("Lara", null);
		for (int wait = 0; wait < 50 && AppStart.savedQueries() == 0; wait++)
			Thread.sleep(20);
		assertEquals(1, AppStart.savedQueries());
		settings.clearSearchHistoryView.performClick();
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, AppStart.savedQueries());
		assertFalse(settings.clearSearchHistoryView.isEnabled());
	}

	@Test
	public void theTourStopsAtPageSevenAndDontShowAgainEndsIt() {
		main = AppStart.mainScreen();
		Intent tour = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowToolTip.class.getName(), tour.getComponent().getClassName());
		ShowToolTip tip = Robolectric.buildActivity(ShowToolTip.class, tour).setup().get();
		assertEquals(7, tip.helpPager.getAdapter().getCount());
		// Each press moves one page forward, from 0 up to the last page, 6, where the button turns
		// off; stepping back to page 5 turns it on again.
		for (int page = 1; page < 7; page++) {
			assertTrue(tip.nextTipButton.isEnabled());
			tip.nextTipButton.performClick();
			assertEquals(page, tip.helpPager.getCurrentItem());
		}
		assertFalse(tip.nextTipButton.isEnabled());
		tip.helpPager.setCurrentItem(5);
		assertTrue(tip.nextTipButton.isEnabled());

		tip.dontShowAgainCheckBox.performClick();
		// Ticking the box writes the change straight away to row 1, before the tour is closed.
		assertFalse(((Settings) new FactsDatabaseHelper(main).getSettings().get(1)).getToolTipEnabled());
		tip.findViewById(R.id.skip).performClick();
		assertTrue(tip.isFinishing());
		main = AppStart.mainScreen();
		assertNull(shadowOf(main).getNextStartedActivity());

		// Unchecked again, the tour comes back.
		tip = Robolectric.buildActivity(ShowToolTip.class, tour).setup().get();
		// performClick toggles the box, so forcing it checked first makes the click uncheck it and
		// switch the tour back on.
		tip.dontShowAgainCheckBox.setChecked(true);
		tip.dontShowAgainCheckBox.performClick();
		assertTrue(((Settings) new FactsDatabaseHelper(main).getSettings().get(1)).getToolTipEnabled());
	}

}
