/*
 * Negative-button handler of the suggestion dialog built in FactsMenuClickListener. It does
 * nothing, so the dialog just closes.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class SuggestionCancelListener implements DialogInterface.OnClickListener {
	 final FactsMenuClickListener owner;

	 SuggestionCancelListener(final FactsMenuClickListener owner) {
	        this.owner = owner;
	    }
	    
	     @Override
	     public final void onClick(final DialogInterface dialog, final int which) {
	        }
}
