/*
 * Dialog button listener built around the CricketFunFacts activity; its click handler takes no
 * action for any button.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

	final CricketFunFacts activity;

    DialogClickListener(CricketFunFacts cricketFunFacts) {
        activity = cricketFunFacts;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
