package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Restores the defaults, saves them and closes the settings screen with the favorites-cleared
 * flag.
 */
final class DefaultSettingsConfirmListener implements DialogInterface.OnClickListener {

    DefaultSettingsConfirmListener(DefaultSettingsClickListener parent) {
        this.parent = parent;
    }

    /**
     * settingsList must hold at least two entries, or get(1) throws IndexOutOfBoundsException.
     */
    @Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Copy the default settings (index 0) over the user settings (index 1)
		((Settings) SplashScreen.settingsList.get(0)).setActive(Boolean.valueOf(true));
		((Settings) SplashScreen.settingsList.get(1)).setActive(Boolean.valueOf(false));
		((Settings) SplashScreen.settingsList.get(1)).setFont(
				((Settings) SplashScreen.settingsList.get(0)).getFont());
		((Settings) SplashScreen.settingsList.get(1)).setTextSize(Double
				.valueOf(((Settings) SplashScreen.settingsList.get(0)).getTextSize()));
		((Settings) SplashScreen.settingsList.get(1)).setTextColor(
				((Settings) SplashScreen.settingsList.get(0)).getTextColor());
		((Settings) SplashScreen.settingsList.get(1)).setSoundEnabled(
				((Settings) SplashScreen.settingsList.get(0)).getSoundEnabled());
		((Settings) SplashScreen.settingsList.get(1)).setOptionEnabled(
				((Settings) SplashScreen.settingsList.get(0)).getOptionEnabled());
		((Settings) SplashScreen.settingsList.get(1)).setToolTipEnabled(
				((Settings) SplashScreen.settingsList.get(0)).getToolTipEnabled());
		// Copying happens before the save so the stored user row holds the default values. A
		// failed save only shows the crash dialog; the screen still closes.
		try {
			parent.activity.databaseHelper.saveSettings(SplashScreen.settingsList);
		} catch (Exception e) {
			new CrashReporter(parent.activity.context, e).showCrashDialog();
		}
		Intent intent = new Intent();
		// Sent here too, so the caller still learns of a favorites clear done earlier on this
		// screen.
		intent.putExtra("is_fav_clear", parent.activity.isFavCleared);
		if (parent.activity.mediaPlayer.isPlaying()) {
			parent.activity.mediaPlayer.stop();
		}
		parent.activity.setResult(-1, intent);
		parent.activity.finish();
	}

	final DefaultSettingsClickListener parent;
}
