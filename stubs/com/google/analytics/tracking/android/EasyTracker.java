/*
 * Stand-in for the analytics library's activity tracker, which no package registry serves. It
 * records nothing: tracking is off (isEnabled is false), so the app's start and stop hooks skip it.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class EasyTracker {

	public interface Clock {
		long currentTimeMillis();
	}

	public interface ScreenNames {
		String getScreenName(String canonicalName);
	}

	private static final EasyTracker instance = new EasyTracker();

	public Context context;
	public Tracker tracker;
	public boolean isEnabled, isAutoActivityTracking, isInForeground;
	public int activitiesActive;
	public long sessionTimeout, lastOnStopTime;
	public final Map activityNameMap = new HashMap();
	public final ScreenNames screenNames = canonicalName -> null;
	public final Clock clock = System::currentTimeMillis;
	public Timer timer;
	public NotTrackingActivityStartTask timerTask;

	public static EasyTracker getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
		if (tracker == null)
			tracker = new Tracker();
	}

	/** Cancels a pending session end. */
	public void clearExistingTimer() {
		if (timer != null)
			timer.cancel();
		timer = null;
	}
}
