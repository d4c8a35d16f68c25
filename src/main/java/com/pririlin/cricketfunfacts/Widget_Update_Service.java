/*
 * Background service that rotates home-screen widgets through the facts that Widget_update holds
 * statically. Each request either updates the single widget id in its "appWidgetId" extra or, when
 * that id is 0, every widget of this provider. Each widget update takes the next fact in
 * round-robin order, reduces it to plain text of at most 100 characters, and sets a click intent
 * that opens SplashScreen with the fact id. Every run ends by scheduling the service again ten
 * minutes later through AlarmManager.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Time;
import android.widget.RemoteViews;

public class Widget_Update_Service extends IntentService {
	private static String factText;
	private static final String packageName = Widget_Update_Service.class.getPackage().getName();
	/**
	 * Static and shared by all widgets and runs in the process; wraps to 0 at
	 * Widget_update.factCount.
	 */
	private static int nextFactIndex = 0;
	public static int currentFactId = 0;
	public final Boolean refreshEnabled = true;

	public Widget_Update_Service() {
		this("Widget_Update_Service");
	}

	public Widget_Update_Service(String name) {
		super(name);
	}

	private void updateAllWidgets(AppWidgetManager appWidgetManager) {

		ComponentName thisWidget = new ComponentName(
				Widget_Update_Service.this, Widget_update.class);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		// Each call advances the index, so widgets show consecutive facts; for example, three
		// widgets starting at index 5 show facts 5, 6 and 7.
		for (int widgetId : allWidgetIds) {
			updateWidget(appWidgetManager, widgetId);
		}
	}

	private void updateWidget(AppWidgetManager appWidgetManager, int widgetId) {

		factText = ((Facts) Widget_update.facts.get(nextFactIndex)).getFact();
		currentFactId = ((Facts) Widget_update.facts.get(nextFactIndex)).getFactNumber();
		
		nextFactIndex++;

		// For example, with 40 facts, index 39 is followed by 0.
		if (nextFactIndex == Widget_update.factCount) {
			nextFactIndex = 0;
		}

		// Break tags are removed before Html.fromHtml, so they add no line breaks to the plain
		// text.
		factText = factText.replace("</br>", "").replace("<br/>", "");
		Spanned spanned = Html.fromHtml(factText);
		factText = spanned.toString(); 
		// Keeps at most 100 characters and always appends the dots; for example, a 30-character
		// fact shows all 30 followed by "......".
		factText = factText.substring(0, Math.min(factText.length(), 100))
				+ "......";

		RemoteViews views = new RemoteViews(packageName,
				R.layout.widget_live);

		views.setTextViewText(R.id.facts, factText);
		
		final Intent currentFactIntent = new Intent(Widget_Update_Service.this,
				SplashScreen.class);
		// A data URI per widget id keeps the widgets' pending intents apart, because extras alone
		// do not make two intents differ for PendingIntent matching.
		currentFactIntent.setData(Uri.withAppendedPath(
				Uri.parse("content://" + packageName
				+ "://widget/id/"), String.valueOf(widgetId)));
		
		currentFactIntent.putExtra("ShowWidget", "true");
		currentFactIntent.putExtra("FactID", currentFactId);
		
		
		// FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent, so a tap
		// carries the fact id shown now.
		views.setOnClickPendingIntent(R.id.widget39, PendingIntent
				.getActivity(Widget_Update_Service.this, widgetId, currentFactIntent,
						PendingIntent.FLAG_UPDATE_CURRENT));

		appWidgetManager.updateAppWidget(widgetId, views);
	}

	protected void onHandleIntent(Intent intent) {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		// A new process starts with no facts, as onEnabled ran in an earlier one.
		if (Widget_update.facts == null)
			new Widget_update().onEnabled(this);
		// 0 means all widgets; Widget_update.onUpdate sends 0 unless exactly one id arrives.
		int incomingAppWidgetId = intent.getIntExtra("appWidgetId", 0);

		System.out.println("Test:This is incomingAppWidgetID"
				+ incomingAppWidgetId);

		if (incomingAppWidgetId != 0) {

			updateWidget(appWidgetManager, incomingAppWidgetId);
		} else {
			updateAllWidgets(appWidgetManager);
		}
		// Schedule the next fact change via the service

		Intent updateIntent = new Intent(this, getClass());
		// A fixed URI and request code 0 make every run produce the same PendingIntent, so setting
		// the alarm replaces a pending one instead of adding another.
		updateIntent.setData(Uri.parse("content://" + packageName
				+ "/change_fact"));

		PendingIntent pendingIntent = PendingIntent.getService(this, 0,
				updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Time time = new Time();
		// 600000 ms is ten minutes from now.
		time.set(System.currentTimeMillis()+600000);
		long next_update_time = time.toMillis(false);

		AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC does not wake the device; an alarm that falls due while it sleeps fires when it next
		// wakes.
		manager.set(AlarmManager.RTC, next_update_time, pendingIntent);

	}
}
