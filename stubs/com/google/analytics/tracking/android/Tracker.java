/*
 * Stand-in for the analytics library's tracker, which no package registry serves: it sends nothing.
 */
package com.google.analytics.tracking.android;

public final class Tracker {

	public void sendEvent(String category, String action, String label, long value) {
	}

	public void startNewSession() {
	}

	public void sendView(String screenName) {
	}
}
