package com.pririlin.cricketfunfacts;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

/**
 * Loads the facts once and hands every update to Widget_Update_Service.
 */
public class Widget_update extends AppWidgetProvider {
	public static int factCount = 0;

	private PendingIntent pendingIntent = null;
	Exception lastError = null;
	FactsDatabaseHelper factsDbHelper;
	/**
	 * facts and factCount are static, filled only in onEnabled and read by Widget_Update_Service,
	 * which runs onEnabled again when a new process finds them empty.
	 */
	public static ArrayList facts;

	public Widget_update() {
		super();
	}

	public void onEnabled(Context context) {

		// Runs when the first facts widget is put on the home screen, and again from the service
		// in a process that has not loaded the facts
		// Sets up the facts
		factsDbHelper = new FactsDatabaseHelper(context);

		try {

			facts = factsDbHelper.getAllFacts();
			// The count comes from a second query and must equal facts.size() for the service's
			// wraparound.
			factCount = factsDbHelper.getAllFacts().size();

		} catch (Exception ex) {
			// On failure, facts and factCount keep their earlier values: null and 0 before any
			// load.
			ex.printStackTrace();
			return;
		} finally {
			if (factsDbHelper != null) {
				factsDbHelper = null;
			}
		}
	}

	public void onReceive(Context context, Intent intent) 
	{

		String sdkVersion = Build.VERSION.SDK; /** sdk version, i.e. 3 or 4 */
		String releaseVersion = Build.VERSION.RELEASE; /**
		 * release version, i.e
		 * 1.5, 1.6, 2.0, etc
		 */
		String action = intent.getAction();

		// On SDK 3 (release 1.5) the deleted broadcast is handled here and passed straight to
		// onDeleted. Everything else goes to the base class.
		if ((sdkVersion.equals("3") || releaseVersion.equals("1.5"))
				&& AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {

			int appWidgetId = intent.getIntExtra(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else {
			// let the super class handle all others
			super.onReceive(context, intent);
		}
	}


	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// Exactly one id is passed on. Zero or several ids send 0, which makes the service update
		// every widget.
		int incomingWidgetId = 0;
		if (appWidgetIds != null && appWidgetIds.length == 1)
			incomingWidgetId = appWidgetIds[0];
	
		Intent factsUpdateIntent = new Intent(context,
				Widget_Update_Service.class);
		factsUpdateIntent.putExtra("appWidgetId", incomingWidgetId);
	
		context.startService(factsUpdateIntent);
	
	}
}
