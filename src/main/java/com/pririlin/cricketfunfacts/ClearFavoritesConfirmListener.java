/*
 * Runs when the user confirms clearing favorites. It deletes them through the activity's database
 * helper, then updates the in-memory state and the settings screen to match.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.widget.Toast;

final class ClearFavoritesConfirmListener implements
android.content.DialogInterface.OnClickListener
{

    final ClearFavoritesClickListener parent;

    ClearFavoritesConfirmListener(ClearFavoritesClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            parent.activity.factsDbHelper.clearFavorites();
        }
        catch(Exception exception)
        {
            (new CrashReporter(parent.activity.context, exception)).showCrashDialog();
            // On a database failure, this return skips the steps below, so the flag stays false
            // and the view stays enabled for another try.
            return;
        }
        CricketFunFacts.resetFavorites();
        // The exit, save and default-settings listeners send this flag back to the caller as
        // is_fav_clear.
        parent.activity.clearFavoritesFlag = true;
        parent.activity.clearFavoritesView.setEnabled(false);
        Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getResources().getString(R.string.fav_clear_all_alert_toast_msg), 0).show();
    }
}
