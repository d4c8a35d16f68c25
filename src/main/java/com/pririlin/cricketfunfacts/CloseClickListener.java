package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
	 final CricketFunFacts facts;

	    CloseClickListener(final CricketFunFacts facts) {
	        this.facts = facts;
	    }
	    
	    /**
	     * The click does nothing here; facts is kept but not read.
	     */
	    @Override
	    public final void onClick(final DialogInterface dialog, final int which) {

	    }
}
