/*
 * Shows a confirmation dialog for clearing the saved search history when the settings view is
 * tapped. The dialog's buttons get listeners that hold this object, so they can reach its
 * SettingsActivity.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlertDialog;
import android.view.View;

final class ClearSearchHistoryClickListener implements
View.OnClickListener
{

    final SettingsActivity activity;

    ClearSearchHistoryClickListener(SettingsActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onClick(View view)
    {
        // Unlike the favorites version, there is no flag check here. A dialog appears on every tap
        // for as long as the view is enabled and accepts clicks.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle((new StringBuilder()).append(activity.getResources().getString(R.string.app_name)).append(" ").append(activity.getResources().getString(R.string.app_ver)).toString());
        builder.setMessage(activity.getResources().getString(R.string.search_history_clear_all_alert_msg));
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getResources().getString(R.string.alert_positive_button), new ClearSearchHistoryConfirmListener(this));
        builder.setNegativeButton(activity.getResources().getString(R.string.alert_negative_button), new ClearSearchHistoryCancelListener(this));
        builder.show();
    }
}
