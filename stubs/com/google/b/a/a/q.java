/*
 * Stand-in for the analytics library's session-end task, which no package registry serves: it ends
 * the tracker's pending timer.
 */
package com.google.b.a.a;

import java.util.TimerTask;

public final class q extends TimerTask {

	private final n tracker;

	public q(n tracker, byte unused) {
		this.tracker = tracker;
	}

	@Override
	public void run() {
		tracker.b();
	}
}
