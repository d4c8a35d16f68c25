package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	 final CricketFunFacts facts;

	     DismissClickListener(final CricketFunFacts facts) {
	        this.facts = facts;
	    }
	    
	     /**
	      * The click has no action of its own; facts is stored but never read.
	      */
	     @Override
	     public final void onClick(final DialogInterface dialog, final int which) {
	     }
}
