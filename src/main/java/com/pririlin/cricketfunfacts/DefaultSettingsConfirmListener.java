/*
 * Restores the defaults after confirmation by rewriting the user entry of
 * SplashScreen.settingsList from the default entry. It then saves the list and closes the settings
 * screen with a result. The list has to hold at least two Settings objects, at indexes 0 and 1.
 */
package com.pririlin.cricketfunfacts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class DefaultSettingsConfirmListener implements DialogInterface.OnClickListener {

    DefaultSettingsConfirmListener(DefaultSettingsClickListener parent) {
        this.parent = parent;
    }

    /**
     * The current flags flip here: index 0, the defaults, becomes current and index 1 does not.
     * Index 1 still receives every copied field, so a later save can start from default values.
     */
    @Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Copy the default settings (index 0) over the user settings (index 1)
		((Settings) SplashScreen.settingsList.get(0)).setCurrent(Boolean.valueOf(true));
		((Settings) SplashScreen.settingsList.get(1)).setCurrent(Boolean.valueOf(false));
		((Settings) SplashScreen.settingsList.get(1)).setFontFace(
				((Settings) SplashScreen.settingsList.get(0)).getFontFace());
		((Settings) SplashScreen.settingsList.get(1)).setFontSize(Double
				.valueOf(((Settings) SplashScreen.settingsList.get(0)).getFontSize()));
		((Settings) SplashScreen.settingsList.get(1)).setFontColorContents(
				((Settings) SplashScreen.settingsList.get(0)).getFontColorContents());
		((Settings) SplashScreen.settingsList.get(1)).setSoundOn(
				((Settings) SplashScreen.settingsList.get(0)).getSoundOn());
		((Settings) SplashScreen.settingsList.get(1)).setRightSliding(
				((Settings) SplashScreen.settingsList.get(0)).getRightSliding());
		((Settings) SplashScreen.settingsList.get(1)).setToolTipEnabled(
				((Settings) SplashScreen.settingsList.get(0)).getToolTipEnabled());
		// A failed save shows the crash dialog but does not return. The changes made in memory
		// stay in place, and the activity still finishes below.
		try {
			parent.activity.factsDbHelper.saveSettings(SplashScreen.settingsList);
		} catch (Exception e) {
			new CrashReporter(parent.activity.context, e).showCrashDialog();
		}
		Intent intent = new Intent();
		// This result carries no isHome extra, unlike the one ExitSettingsListener and
		// SaveSettingsListener build.
		intent.putExtra("is_fav_clear", parent.activity.clearFavoritesFlag);
		// Playback is stopped before finish so no sound continues after the settings screen
		// closes.
		if (parent.activity.player.isPlaying()) {
			parent.activity.player.stop();
		}
		parent.activity.setResult(Activity.RESULT_OK, intent);
		parent.activity.finish();
	}

	final DefaultSettingsClickListener parent;
}
