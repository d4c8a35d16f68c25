/*
 * Handles the checkbox on the tooltip screen that turns tooltips off. Either way the box is set,
 * it updates the user settings at index 1 of SplashScreen.settingsList, makes them current, and
 * saves the whole list at once.
 */
package com.pririlin.cricketfunfacts;

import android.view.View;
import android.widget.CheckBox;

final class ToolTipCheckListener implements
android.view.View.OnClickListener
{

    private final ShowToolTip tip;

    ToolTipCheckListener(ShowToolTip showtooltip)
    {
        tip = showtooltip;
    }

    @Override
    public final void onClick(View view)
    {
        // A checked box turns tooltips off, and an unchecked box turns them back on.
        if(((CheckBox)view).isChecked())
        {
            ((Settings)SplashScreen.settingsList.get(1)).setToolTipEnabled(Boolean.valueOf(false));
            ((Settings)SplashScreen.settingsList.get(1)).setCurrent(Boolean.valueOf(true));
            ((Settings)SplashScreen.settingsList.get(0)).setCurrent(Boolean.valueOf(false));
            // A new helper is built from the application context on each click, so saving does not
            // depend on another screen's helper.
            FactsDatabaseHelper factsdatabasehelper = new FactsDatabaseHelper(tip.getApplicationContext());
            try
            {
                // If the save fails, the crash dialog is shown, but the in-memory change is kept.
                // The list and the database can then disagree until the next successful save.
                factsdatabasehelper.saveSettings(SplashScreen.settingsList);
            }
            catch(Exception exception)
            {
                (new CrashReporter(tip.getApplicationContext(), exception)).showCrashDialog();
            }
        } else
        {
            ((Settings)SplashScreen.settingsList.get(1)).setToolTipEnabled(Boolean.valueOf(true));
            ((Settings)SplashScreen.settingsList.get(1)).setCurrent(Boolean.valueOf(true));
            ((Settings)SplashScreen.settingsList.get(0)).setCurrent(Boolean.valueOf(false));
            // The unchecked branch also marks index 1 current and index 0 not current, so any
            // tooltip change makes the user settings the active ones.
            FactsDatabaseHelper factsdatabasehelper1 = new FactsDatabaseHelper(tip.getApplicationContext());
            try
            {
                factsdatabasehelper1.saveSettings(SplashScreen.settingsList);
            }
            catch(Exception exception1)
            {
                (new CrashReporter(tip.getApplicationContext(), exception1)).showCrashDialog();
            }
        }
    }
}
