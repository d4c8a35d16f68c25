/*
 * Dialog button handler for SearchActivity: it stops the activity's sound if it is playing, then
 * runs the activity's back handling and finishes it.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class StopAndExitClickListener implements DialogInterface.OnClickListener {
	final SearchActivity activity;

	StopAndExitClickListener(SearchActivity searchActivity) {
		activity=searchActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(activity.player.isPlaying()){
			activity.player.stop();
		}
		
		activity.onBackPressed();
		activity.finish();
	}
}
