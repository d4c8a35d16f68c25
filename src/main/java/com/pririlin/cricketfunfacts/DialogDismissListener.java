/*
 * View click listener that dismisses the dialog fragment it was built with whenever the view is
 * tapped.
 */
package com.pririlin.cricketfunfacts;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

	final CricketFunFacts$MyDialogFragment fragment;

    DialogDismissListener(CricketFunFacts$MyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public final void onClick(View v) {
		fragment.dismiss();
	}
}
