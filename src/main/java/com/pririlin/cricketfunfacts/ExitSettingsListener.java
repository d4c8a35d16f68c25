/*
 * Closes the settings screen without saving any choices. It reports back whether favorites were
 * cleared and whether the screen was opened from home.
 */
package com.pririlin.cricketfunfacts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class ExitSettingsListener implements android.content.DialogInterface.OnClickListener
{

    final SettingsActivity activity;

    ExitSettingsListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.putExtra("is_fav_clear", activity.clearFavoritesFlag);
        // isHome is added only when it is true, so the caller has to treat a missing extra as
        // false.
        if(activity.openedFromHome)
        {
            intent.putExtra("isHome", true);
        }
        // The player is stopped before finish so no sound outlasts the screen.
        if(activity.player.isPlaying())
        {
            activity.player.stop();
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
