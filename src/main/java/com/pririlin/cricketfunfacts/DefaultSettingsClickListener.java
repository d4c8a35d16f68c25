/*
 * Asks the user to confirm a restore of the default settings before anything changes. Confirming
 * hands control to DefaultSettingsConfirmListener and declining hands it to
 * DefaultSettingsCancelListener; both get this object so they can reach the activity.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlertDialog;
import android.view.View;

final class DefaultSettingsClickListener implements View.OnClickListener {

	DefaultSettingsClickListener(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	@Override
	public final void onClick(View paramView) {
		AlertDialog.Builder resetAlert = new AlertDialog.Builder(activity.context);
		resetAlert.setTitle(activity.getResources().getString(
				R.string.app_name)
				+ " "
				+ activity.getResources().getString(R.string.app_ver));
		resetAlert.setMessage(activity.getResources().getString(
				R.string.settings_default_alert_msg));
		// The dialog closes only through its buttons, so a back press can't dismiss it without a
		// choice being made.
		resetAlert.setCancelable(false);
		resetAlert.setPositiveButton(activity.getResources().getString(
				R.string.alert_positive_button),
				new DefaultSettingsConfirmListener(this));
		resetAlert.setNegativeButton(activity.getResources().getString(
				R.string.alert_negative_button), new DefaultSettingsCancelListener(this));
		resetAlert.show();
	}

	final SettingsActivity activity;
}
