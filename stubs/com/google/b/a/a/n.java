/*
 * Stand-in for the analytics library's activity tracker, which no package registry serves. It
 * records nothing: tracking is off (a is false), so the app's start and stop hooks skip it.
 */
package com.google.b.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class n {

	public interface Clock {
		long a();
	}

	public interface ScreenNames {
		String a(String canonicalName);
	}

	private static final n instance = new n();

	public Context f;
	public bm h;
	public boolean a, b, m;
	public int c;
	public long d, e;
	public final Map g = new HashMap();
	public final ScreenNames i = canonicalName -> null;
	public final Clock j = System::currentTimeMillis;
	public Timer k;
	public q l;

	public static n a() {
		return instance;
	}

	public void a(Context context) {
		f = context;
		if (h == null)
			h = new bm();
	}

	/** Cancels a pending session end. */
	public void b() {
		if (k != null)
			k.cancel();
		k = null;
	}
}
