/*
 * Saves the choices on the settings screen into SplashScreen.settingsList, persists them, and
 * closes the screen with a result. Like the other settings listeners, it assumes index 0 holds the
 * defaults and index 1 holds the user's settings.
 */
package com.pririlin.cricketfunfacts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SaveSettingsListener implements
android.content.DialogInterface.OnClickListener
{

    final SettingsActivity activity;

    SaveSettingsListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    /**
     * Index 1 becomes the current settings. Its font size is parsed from the spinner text by
     * SettingsActivity.parseFontScale, and the color name is turned into hex by colorNameToHex
     * before it is stored.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ((Settings)SplashScreen.settingsList.get(0)).setCurrent(Boolean.valueOf(false));
        ((Settings)SplashScreen.settingsList.get(1)).setCurrent(Boolean.valueOf(true));
        ((Settings)SplashScreen.settingsList.get(1)).setFontFace(activity.fontTypeSpinner.getSelectedItem().toString());
        ((Settings)SplashScreen.settingsList.get(1)).setFontSize(SettingsActivity.parseFontScale(activity.fontSizeSpinner.getSelectedItem().toString()));
        ((Settings)SplashScreen.settingsList.get(1)).setFontColorContents(SettingsActivity.colorNameToHex(activity.fontColorSpinner.getSelectedItem().toString()));
        // The sound choice is saved only when versionName, read as a number, is at least the
        // VOTE_AND_IMAGE_DISPLAY resource. For example, version 2.1 against 2.0 saves it. A
        // versionName such as 1.2.3 is not a valid double, and parseDouble throws.
        if(Double.parseDouble(activity.versionName) >= Double.parseDouble(activity.getResources().getString(R.string.VOTE_AND_IMAGE_DISPLAY)))
        {
            ((Settings)SplashScreen.settingsList.get(1)).setSoundOn(Boolean.valueOf(activity.soundCheckBox.isChecked()));
            // The static flag is updated alongside the stored value, so other screens read the new
            // sound choice right away.
            CricketFunFacts.soundEnabled = activity.soundCheckBox.isChecked();
        }
        ((Settings)SplashScreen.settingsList.get(1)).setRightSliding(Boolean.valueOf(activity.rightSideFactsCheckBox.isChecked()));
        ((Settings)SplashScreen.settingsList.get(1)).setToolTipEnabled(Boolean.valueOf(activity.showToolTipCheckBox.isChecked()));
        // A failed save shows the crash dialog, but the screen still closes with a result below.
        // The new values stay in the in-memory list.
        try
        {
            activity.factsDbHelper.saveSettings(SplashScreen.settingsList);
        }
        catch(Exception exception)
        {
            (new CrashReporter(activity.context, exception)).showCrashDialog();
        }
        Intent intent = new Intent();
        // isHome is set only when the screen was opened from home. Otherwise the extra is left
        // out.
        if(activity.openedFromHome)
        {
            intent.putExtra("isHome", true);
        }
        intent.putExtra("is_fav_clear", activity.clearFavoritesFlag);
        // The player is stopped before finish so no sound outlasts the screen.
        if(activity.player.isPlaying())
        {
            activity.player.stop();
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
