package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	 final CricketFunFacts activity;

	     DismissClickListener(final CricketFunFacts activity) {
	        this.activity = activity;
	    }
	    
	     /**
	      * The click has no action of its own; activity is stored but never read.
	      */
	     @Override
	     public final void onClick(final DialogInterface dialog, final int which) {
	     }
}
