package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

/**
 * The unlicensed dialog's Quit: closes the main screen.
 */
final class QuitClickListener implements DialogInterface.OnClickListener {
	final CricketFunFacts facts;

	QuitClickListener(final CricketFunFacts facts) {
		this.facts = facts;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		facts.finish();
	}
}
