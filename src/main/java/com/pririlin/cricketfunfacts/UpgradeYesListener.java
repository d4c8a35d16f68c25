package com.pririlin.cricketfunfacts;

/**
 * The upgrade dialog's Yes: opens the app's page in the store.
 */
final class UpgradeYesListener extends RateYesListener {

	UpgradeYesListener(final CricketFunFacts activity) {
		super(activity);
	}
}
