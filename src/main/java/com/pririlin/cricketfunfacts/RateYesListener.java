/*
 * Starts a view intent for the running package's store page whenever a dialog button is clicked,
 * so the address follows getPackageName rather than a fixed id. onClick is final, so its
 * subclasses inherit it unchanged.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store.
 */
class RateYesListener implements DialogInterface.OnClickListener {
	final CricketFunFacts activity;

	RateYesListener(final CricketFunFacts activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
