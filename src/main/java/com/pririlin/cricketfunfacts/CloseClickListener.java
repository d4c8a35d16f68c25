package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
	 final CricketFunFacts activity;

	    CloseClickListener(final CricketFunFacts activity) {
	        this.activity = activity;
	    }
	    
	    /**
	     * The click does nothing here; activity is kept but not read.
	     */
	    @Override
	    public final void onClick(final DialogInterface dialog, final int which) {

	    }
}
