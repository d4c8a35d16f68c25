package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;


import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the launcher does: the manifest's launcher intent opens SplashScreen, whose
 * load task runs on a test executor; the activity it starts next is then created.
 */
final class AppStart {

	private AppStart() {
	}

	/** The intent the launcher sends, read from the manifest. */
	static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/** Runs the splash screen for the given intent until its load has ended. */
	static SplashScreen runSplash(Intent intent) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return splash;
	}

	/**
	 * The package at the vote threshold's version, on Wi-Fi. A device names its networks; the
	 * ones Robolectric starts with have no names.
	 */
	static void atVoteVersion() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
		ConnectivityManager networks = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
		shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
	}

	/** Launches the app and returns its main screen, created and resumed. */
	static CricketFunFacts mainScreen() {
		return mainController().get();
	}

	/** The same start, keeping the main screen's controller for intents it receives later. */
	static ActivityController<CricketFunFacts> mainController() {
		Intent next = shadowOf(runSplash(launcherIntent())).getNextStartedActivity();
		assertEquals(CricketFunFacts.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(CricketFunFacts.class, next).setup();
	}

	/** The main screen's action bar menu as its onPrepareOptionsMenu leaves it. */
	static Menu preparedMenu(CricketFunFacts main) {
		MenuBuilder menu = new MenuBuilder(main);
		main.getSupportMenuInflater().inflate(R.menu.activity_cricket_fun_facts, menu);
		main.onPrepareOptionsMenu(menu);
		return menu;
	}

	/** Taps the row of a menu list whose tag is the given one. */
	static void tapRow(ListView list, String tag) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (tag.equals(row.getContentDescription())) {
				list.performItemClick(row, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no row " + tag);
	}

	/** A finger moved across the view from one x to another, half-way up. */
	static void swipe(View view, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int step = 1; step <= 4; step++)
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 4, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, toX, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger put down and lifted at one point of the view. */
	static void tap(View view, float x, float y) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an action bar item, then lets the main thread run as it would between frames. */
	static void pick(CricketFunFacts main, int itemId) {
		shadowOf(main).clickMenuItem(itemId);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the dialog shown last. */
	static void press(int whichButton) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(whichButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stores a changed user row (row 2) as the current settings, as the settings screen saves it. */
	static void saveUserSettings(Consumer<Settings> change) {
		FactsDatabaseHelper store = new FactsDatabaseHelper(RuntimeEnvironment.getApplication());
		ArrayList rows = store.getSettings();
		((Settings) rows.get(0)).setCurrent(false);
		((Settings) rows.get(1)).setCurrent(true);
		change.accept((Settings) rows.get(1));
		store.saveSettings(rows);
	}

	/** The numbers of the facts, in list order. */
	static List<Integer> factNumbers(List facts) {
		List<Integer> numbers = new ArrayList<>();
		for (Object fact : facts)
			numbers.add(((Facts) fact).getFactNumber());
		return numbers;
	}

	/** How many queries SuggestionProvider keeps as recent searches. */
	static int savedQueries() {
		Uri recent = Uri.parse("content://" + SuggestionProvider.authority + "/suggestions");
		try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(recent, null, null, null, null)) {
			return cursor.getCount();
		}
	}
}
