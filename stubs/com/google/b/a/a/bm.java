/*
 * Stand-in for the analytics library's tracker, which no package registry serves: it sends nothing.
 */
package com.google.b.a.a;

public final class bm {

	public void a(String category, String action, String label, long value) {
	}

	public void a() {
	}

	public void c(String screenName) {
	}
}
