/*
 * Stand-in for the ads library's request, which carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	/** The emulator's test device id. */
	public static final String a = "EMULATOR";

	public static final class Builder {

		/** Adds a test device. */
		public Builder a(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
