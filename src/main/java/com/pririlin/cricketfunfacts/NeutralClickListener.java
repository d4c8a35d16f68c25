package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

 final class NeutralClickListener implements DialogInterface.OnClickListener {
	     final CricketFunFacts activity;

	     NeutralClickListener(final CricketFunFacts activity) {
	        this.activity = activity;
	    }
	    
	     /**
	      * Nothing happens on this click; the held activity reference is unused here.
	      */
	     @Override
	     public final void onClick(final DialogInterface dialog, final int which) {
	     }
}
