/*
 * Follows a launch from the splash screen. The main screen opens on fact 1 of 52 under the View
 * All path, and at the vote version a page holds one copy of its fact below an iframe. Back during
 * the splash starts nothing, and a database file that exists without tables turns the load into a
 * crash dialog whose buttons end the splash or mail a report. The last test checks that the
 * favourite items track the page on show.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.webkit.WebView;

import com.actionbarsherlock.view.Menu;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchReachesTheMainScreenWithEveryFact() {
		CricketFunFacts main = AppStart.mainScreen();
		assertEquals(52, main.pager.getAdapter().getCount());
		assertEquals(0, main.pager.getCurrentItem());
		assertTrue(main.pathText.getText().toString().endsWith("View All"));
		WebView page = (WebView) main.pager.findViewById(R.id.main_webview);
		// getLastLoadDataWithBaseURL returns the HTML the page was filled with, read back as text.
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("Fact # 1"));
		assertTrue(html.contains("Sachin Tendulkar was the first man"));
	}

	@Test
	public void atTheVoteVersionAPageShowsItsFactOnceUnderAnImageFrame() {
		AppStart.atVoteVersion();
		CricketFunFacts main = AppStart.mainScreen();
		String html = shadowOf((WebView) main.pager.findViewById(R.id.main_webview)).getLastLoadDataWithBaseURL().data;
		// The first closing html tag sits at the very end, so no second document follows the
		// first.
		assertEquals(html.length() - "</html>".length(), html.indexOf("</html>"));
		assertEquals(html.indexOf("Sachin Tendulkar"), html.lastIndexOf("Sachin Tendulkar"));
		// The iframe's div is placed before the fact text.
		assertTrue(html.indexOf("<div><iframe width=") < html.indexOf("Sachin Tendulkar"));
	}

	@Test
	public void backDuringTheSplashStartsNothing() {
		// The load task waits on a paused executor, so back and the teardown both happen before it
		// runs.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, AppStart.launcherIntent()).setup();
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		// The task runs only after destroy, and the looper is idled for its result, so a started
		// activity would still be recorded.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void aFailedLoadShowsTheCrashDialogWhoseForceCloseEnds() {
		SplashScreen splash = AppStart.runSplash(brokenDatabaseLaunch());
		// The load fails, so no next screen is started.
		assertNull(shadowOf(splash).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("The application Cricket Fun Facts has stopped unexpectedly.",
				shadowOf(dialog).getMessage().toString());
		AppStart.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void theCrashReportMailsTheStackTraceAndEnds() {
		SplashScreen splash = AppStart.runSplash(brokenDatabaseLaunch());
		AppStart.press(DialogInterface.BUTTON_NEGATIVE);
		// The chooser wraps the mail intent under EXTRA_INTENT.
		Intent mail = shadowOf(splash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("contactus@example.com", mail.getData().getSchemeSpecificPart());
		assertEquals("Cricket Fun Facts 1.0 Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body carries the device model and the SQLite error naming the missing table.
		assertTrue(body.contains("Phone Model: "));
		assertTrue(body.contains("no such table: mst_facts"));
		assertTrue(splash.isFinishing());
	}

	/** A database that exists at the current version but lacks the tables: nothing rebuilds it. */
	private static Intent brokenDatabaseLaunch() {
		// Opened directly under the store's database name, the file exists but holds none of the
		// script's tables.
		SQLiteDatabase broken = SQLiteDatabase.openOrCreateDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("cff2"), null);
		// SQLiteOpenHelper calls onCreate only when the file's version is 0; at 1, the version
		// DatabaseHelper passes, the build is skipped.
		broken.setVersion(1);
		broken.close();
		return AppStart.launcherIntent();
	}

	@Test
	public void aSwipeStaysOnItsPageAndTheFavouriteItemsFollowItsFact() {
		// Only fact 3 is starred, so on fact 1 the menu shows remove, the starring item, and hides
		// add.
		new FactsDatabaseHelper(RuntimeEnvironment.getApplication()).updateFact(3, true, new Date());
		CricketFunFacts main = AppStart.mainScreen();
		Menu menu = AppStart.preparedMenu(main);
		assertFalse(menu.findItem(R.id.add).isVisible());
		assertTrue(menu.findItem(R.id.remove).isVisible());

		// At index 2, which is fact 3, the two items swap, so the menu follows the fact on show.
		main.pager.setCurrentItem(2);
		assertEquals(2, main.pager.getCurrentItem());
		menu = AppStart.preparedMenu(main);
		assertTrue(menu.findItem(R.id.add).isVisible());
		assertFalse(menu.findItem(R.id.remove).isVisible());
	}
}
