/*
 * Stand-in for the analytics library's session-end task, which no package registry serves: it ends
 * the tracker's pending timer.
 */
package com.google.analytics.tracking.android;

import java.util.TimerTask;

public final class NotTrackingActivityStartTask extends TimerTask {

	private final EasyTracker tracker;

	public NotTrackingActivityStartTask(EasyTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void run() {
		tracker.clearExistingTimer();
	}
}
