/*
 * Responds to a tap on the settings screen's clear-favorites view by building a confirmation
 * dialog. Both dialog buttons get listeners that hold this object, so they can reach the same
 * SettingsActivity and its fields.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlertDialog;
import android.view.View;

final class ClearFavoritesClickListener implements
View.OnClickListener
{

 final SettingsActivity activity;

 ClearFavoritesClickListener(SettingsActivity settingsactivity)
 {
     activity = settingsactivity;
 }

 @Override
 public final void onClick(View view)
 {
     // The confirm listener sets clearFavoritesFlag to true after a successful clear, so later
     // taps on this screen show no dialog.
     if(!activity.clearFavoritesFlag)
     {
         AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
         builder.setTitle((new StringBuilder()).append(activity.getResources().getString(R.string.app_name)).append(" ").append(activity.getResources().getString(R.string.app_ver)).toString());
         builder.setMessage(activity.getResources().getString(R.string.fav_clear_all_alert_msg));
         // The dialog can only be closed with one of its two buttons, not with back or an outside
         // touch.
         builder.setCancelable(false);
         builder.setPositiveButton(activity.getResources().getString(R.string.alert_positive_button), new ClearFavoritesConfirmListener(this));
         builder.setNegativeButton(activity.getResources().getString(R.string.alert_negative_button), new ClearFavoritesCancelListener(this));
         builder.show();
     }
 }
}
