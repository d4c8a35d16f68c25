package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store.
 */
class RateYesListener implements DialogInterface.OnClickListener {
	final CricketFunFacts facts;

	RateYesListener(final CricketFunFacts facts) {
		this.facts = facts;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		facts.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + facts.getPackageName())));
	}
}
