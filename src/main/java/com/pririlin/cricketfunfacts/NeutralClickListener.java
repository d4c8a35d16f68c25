package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

 final class NeutralClickListener implements DialogInterface.OnClickListener {
	     final CricketFunFacts facts;

	     NeutralClickListener(final CricketFunFacts facts) {
	        this.facts = facts;
	    }
	    
	     /**
	      * Nothing happens on this click; the held facts reference is unused here.
	      */
	     @Override
	     public final void onClick(final DialogInterface dialog, final int which) {
	     }
}
