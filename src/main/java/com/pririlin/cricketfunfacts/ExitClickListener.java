/*
 * Button handler that ends the main screen: it calls the activity's onStop directly and then
 * finish.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	 final CricketFunFacts activity;

     ExitClickListener(final CricketFunFacts activity) {
        this.activity = activity;
    }
    
     @Override
     public final void onClick(final DialogInterface dialog, final int which) {
          activity.onStop();
          activity.finish();
    }
}
