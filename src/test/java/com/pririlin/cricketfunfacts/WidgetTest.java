/*
 * Robolectric tests of the home-screen widget: addWidget enables the provider and creates a
 * widget, and runService then runs, on the test thread, the update service that the provider
 * started. A provider call must come before each runService, since runService takes the next
 * started service intent. The text shown is read from the widget's facts view, and the service's
 * static fact position carries over from one test to the next.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The service's place in the facts lives while the process does, so these run in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

	/** The widget put on the home screen: the provider is enabled, then asked to update it. */
	private int addWidget() {
		// Enabling the provider loads the facts; the first test expects it to count 52.
		new Widget_update().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		return shadowOf(widgets).createWidget(Widget_update.class, R.layout.widget_live);
	}

	/** Runs the service for the update the provider started. */
	private void runService() {
		Intent started = shadowOf(app).getNextStartedService();
		// Calls onHandleIntent directly, so the update is finished when this returns instead of
		// being queued.
		Robolectric.buildService(Widget_Update_Service.class, started).create().get().onHandleIntent(started);
	}

	private String shownText(int widgetId) {
		return ((TextView) shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.facts)).getText().toString();
	}

	@Test
	public void anUpdateShowsTheNextFactShortenedAndSchedulesTheNext() {
		int widgetId = addWidget();
		assertEquals(52, Widget_update.factCount);
		runService();
		// The widget shows a fact cut short and ended with six dots; a second update must show the
		// next fact.
		assertEquals("Sachin Tendulkar was the first man to score a double century in a one-day international, 200 not out......",
				shownText(widgetId));
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		// The next update is a wall-clock RTC alarm 600000 ms, ten minutes, ahead, with 5 seconds
		// allowed for test run time.
		assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 600000) < 5000);

		new Widget_update().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetId }));
		runService();
		assertEquals("Brian Lara holds the highest individual score in Test cricket: 400 not out against England at Antigu......",
				shownText(widgetId));
	}

	@Test
	public void tappingTheWidgetOpensTheAppAtItsFact() {
		int widgetId = addWidget();
		runService();
		int shown = Widget_Update_Service.currentFactId;
		shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.widget39).performClick();
		Intent tap = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());

		Intent next = shadowOf(AppStart.runSplash(tap)).getNextStartedActivity();
		// The splash passes the widget flag on as the string "true" in ShowWidget.
		assertEquals("true", next.getStringExtra("ShowWidget"));
		CricketFunFacts main = Robolectric.buildActivity(CricketFunFacts.class, next).setup().get();
		// The pager is 0-based while the fact id is one higher, so the fact with id 5, for
		// example, opens on page 4.
		assertEquals(shown - 1, main.pager.getCurrentItem());
	}

	@Test
	public void theAlarmInANewProcessLoadsTheFactsAgain() {
		int widgetId = addWidget();
		// Clearing the static facts acts like a new process; the service must load them again and
		// still show a shortened fact.
		Widget_update.facts = null;
		runService();
		assertTrue(shownText(widgetId).endsWith("......"));
	}
}
