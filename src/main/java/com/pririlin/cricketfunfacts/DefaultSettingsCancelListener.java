/*
 * Handles the negative button of the restore-defaults dialog. The empty onClick leaves every
 * setting unchanged, and the dialog just closes.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class DefaultSettingsCancelListener implements
android.content.DialogInterface.OnClickListener
{

    final DefaultSettingsClickListener parent;


    DefaultSettingsCancelListener(DefaultSettingsClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
