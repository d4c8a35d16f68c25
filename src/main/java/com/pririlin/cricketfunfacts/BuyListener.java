package com.pririlin.cricketfunfacts;

/**
 * The unlicensed dialog's Buy: opens the app's page in the store.
 */
final class BuyListener extends RateYesListener {

	BuyListener(final CricketFunFacts activity) {
		super(activity);
	}
}
