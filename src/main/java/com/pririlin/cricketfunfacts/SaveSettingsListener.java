package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Saves the screen's choices into the user row (index 1), makes it active over the defaults (index
 * 0), then closes the screen.
 */
final class SaveSettingsListener implements
android.content.DialogInterface.OnClickListener
{

    final SettingsActivity activity;

    SaveSettingsListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ((Settings)SplashScreen.settingsList.get(0)).setActive(Boolean.valueOf(false));
        ((Settings)SplashScreen.settingsList.get(1)).setActive(Boolean.valueOf(true));
        ((Settings)SplashScreen.settingsList.get(1)).setFont(activity.fontSpinner.getSelectedItem().toString());
        ((Settings)SplashScreen.settingsList.get(1)).setTextSize(SettingsActivity.parseTextSize(activity.textSizeSpinner.getSelectedItem().toString()));
        ((Settings)SplashScreen.settingsList.get(1)).setTextColor(SettingsActivity.parseTextColor(activity.textColorSpinner.getSelectedItem().toString()));
        // Both strings must parse as doubles, or NumberFormatException is thrown. The comparison
        // is numeric, so "1.10" is 1.1 and counts as less than "1.2". Below the threshold the
        // stored sound value is left as it was.
        if(Double.parseDouble(activity.appVersion) >= Double.parseDouble(activity.getResources().getString(R.string.VOTE_AND_IMAGE_DISPLAY)))
        {
            ((Settings)SplashScreen.settingsList.get(1)).setSoundEnabled(Boolean.valueOf(activity.soundCheckBox.isChecked()));
            // Also updates the live flag, so the new sound choice applies without reloading
            // settings.
            CricketFunFacts.soundEnabled = activity.soundCheckBox.isChecked();
        }
        ((Settings)SplashScreen.settingsList.get(1)).setOptionEnabled(Boolean.valueOf(activity.optionCheckBox.isChecked()));
        ((Settings)SplashScreen.settingsList.get(1)).setToolTipEnabled(Boolean.valueOf(activity.toolTipCheckBox.isChecked()));
        // A failed save shows the crash dialog, but the screen still closes with a result.
        try
        {
            activity.databaseHelper.saveSettings(SplashScreen.settingsList);
        }
        catch(Exception exception)
        {
            (new CrashReporter(activity.context, exception)).showCrashDialog();
        }
        Intent intent = new Intent();
        // "isHome" is added only when true; otherwise the extra is absent.
        if(activity.isHome)
        {
            intent.putExtra("isHome", true);
        }
        intent.putExtra("is_fav_clear", activity.isFavCleared);
        if(activity.mediaPlayer.isPlaying())
        {
            activity.mediaPlayer.stop();
        }
        activity.setResult(-1, intent);
        activity.finish();
    }
}
