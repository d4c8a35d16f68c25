/*
 * Ends the activity it was built with on any button press; the dialog and button index it receives
 * play no part.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

/**
 * The unlicensed dialog's Quit: closes the main screen.
 */
final class QuitClickListener implements DialogInterface.OnClickListener {
	final CricketFunFacts activity;

	QuitClickListener(final CricketFunFacts activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Only this activity finishes; the dialog's own dismissal is left to the platform.
		activity.finish();
	}
}
