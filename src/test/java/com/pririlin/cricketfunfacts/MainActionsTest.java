/*
 * Exercises the main screen's menu and dialogs: go to a fact, sharing by long press, the music
 * against the sound items and the activity lifecycle, the help and about pages, the suggestion
 * mail, the store and quit dialogs, and the prompt on back. Each test starts from a fresh launch
 * through AppStart. Results are read through Robolectric shadows: started intents, the latest
 * dialog and toast, and the pager position.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActionsTest {

	/**
	 * The store address for this package, as RateYesListener builds it from getPackageName.
	 */
	private static final String STORE_PAGE = "market://details?id=com.pririlin.cricketfunfacts";

	@Test
	public void goToShowsTheNumberedFactAndRefusesBadInput() {
		CricketFunFacts main = AppStart.mainScreen();
		String refusal = RuntimeEnvironment.getApplication().getString(R.string.goto_alert_toast_msg);
		// A word and a number one past the last fact both get the refusal toast and leave the
		// pager on the first page.
		for (String bad : new String[] { "seven", "53" }) {
			main.toggle();
			AppStart.tapRow(main.menuListView, "goto");
			((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(bad);
			AppStart.press(DialogInterface.BUTTON_POSITIVE);
			assertEquals(refusal, ShadowToast.getTextOfLatestToast());
			assertEquals(0, main.pager.getCurrentItem());
		}
		AppStart.tapRow(main.menuListView, "goto");
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("7");
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		// Entry 7 is pager index 6, and the sliding menu is left closed.
		assertEquals(6, main.pager.getCurrentItem());
		assertFalse(main.slidingHelper.slidingMenu.isMenuShowing());
	}

	@Test
	public void aLongPressSharesTheFact() {
		CricketFunFacts main = AppStart.mainScreen();
		// Clearing the activities started at launch makes the share chooser the next one recorded.
		shadowOf(main).clearNextStartedActivities();
		// Robolectric's WebView keeps a long press from its listener, so the press is handed on as the platform does.
		WebView page = (WebView) main.pager.findViewById(R.id.main_webview);
		// onLongClick returns true, so the press counts as handled.
		assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Sachin Tendulkar was the first man"));
	}

	@Test
	public void theMusicLoopsAndFollowsTheSoundItemsAndTheActivity() {
		CricketFunFacts main = AppStart.mainScreen();
		// From launch the music plays and loops.
		assertTrue(main.player.isPlaying());
		assertTrue(main.player.isLooping());
		// sound_on is the item that mutes: playback stops and the menu swaps it for sound_off.
		AppStart.pick(main, R.id.sound_on);
		assertFalse(main.player.isPlaying());
		Menu menu = AppStart.preparedMenu(main);
		assertTrue(menu.findItem(R.id.sound_off).isVisible());
		assertFalse(menu.findItem(R.id.sound_on).isVisible());
		AppStart.pick(main, R.id.sound_off);
		assertTrue(main.player.isPlaying());

		// onPause stops playback and onResume starts it again.
		main.onPause();
		assertFalse(main.player.isPlaying());
		main.onResume();
		assertTrue(main.player.isPlaying());
	}

	@Test
	public void helpAndAboutShowTheirPagesAndATapClosesThem() {
		CricketFunFacts main = AppStart.mainScreen();
		// Each row tag is paired with the asset page its dialog should load.
		String[][] rows = { { "help", "file:///android_asset/help.html" }, { "aboutus", "file:///android_asset/about.html" } };
		for (String[] row : rows) {
			main.toggle();
			AppStart.tapRow(main.menuListView, row[0]);
			// The dialog fragment is found by its tag, dialog.
			CricketFunFacts$MyDialogFragment dialog = (CricketFunFacts$MyDialogFragment)
					main.getSupportFragmentManager().findFragmentByTag("dialog");
			assertEquals(row[1], shadowOf(dialog.webView).getLastLoadedUrl());
			assertTrue(dialog.getDialog().isShowing());
			// The page asks for a tap below its text: there the root, not the WebView, takes it.
			View page = (View) dialog.webView.getParent();
			// The tap point is 10 pixels above the root's bottom and must lie below the WebView's
			// bottom edge.
			float below = page.getHeight() - 10;
			assertTrue(below > dialog.webView.getBottom());
			AppStart.tap(page, page.getWidth() / 2f, below);
			// isAdded turns false, so the tap dismissed the fragment.
			assertFalse(dialog.isAdded());
		}
	}

	@Test
	public void aSuggestionComposesAMailToTheContactAddress() {
		CricketFunFacts main = AppStart.mainScreen();
		shadowOf(main).clearNextStartedActivities();
		main.toggle();
		AppStart.tapRow(main.menuListView, "userinputsub");
		// The negative button starts no activity; positive starts a chooser wrapping the mail.
		AppStart.press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(main).getNextStartedActivity());
		AppStart.tapRow(main.menuListView, "userinputsub");
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("contactus@example.com", mail.getData().getSchemeSpecificPart());
		assertEquals("Cricket Fun Facts 1.0 User Suggestions", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateUpgradeAndBuyOpenTheStorePageAndQuitCloses() {
		CricketFunFacts main = AppStart.mainScreen();
		main.toggle();
		AppStart.tapRow(main.menuListView, "rateus");
		// Rate us: positive opens the store page.
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(STORE_PAGE, shadowOf(main).getNextStartedActivity().getData().toString());

		// Home brings up a dialog whose positive button starts ACTION_VIEW on the same page.
		AppStart.pick(main, android.R.id.home);
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE_PAGE, store.getData().toString());

		// Dialog id 0's positive button opens the store page and keeps the screen; its negative
		// finishes the activity.
		main.showDialog(0);
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(STORE_PAGE, shadowOf(main).getNextStartedActivity().getData().toString());
		assertFalse(main.isFinishing());
		main.showDialog(0);
		AppStart.press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backAsksBeforeExiting() {
		CricketFunFacts main = AppStart.mainScreen();
		// Back shows the exit prompt instead of finishing; negative keeps the screen and positive
		// finishes it.
		main.onBackPressed();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exit_alert_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppStart.press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		main.onBackPressed();
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
