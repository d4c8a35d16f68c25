/*
 * Handles the negative button of the clear-search-history dialog. The empty onClick keeps the
 * saved search suggestions, and the dialog just closes.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class ClearSearchHistoryCancelListener implements
android.content.DialogInterface.OnClickListener
{

    final ClearSearchHistoryClickListener parent;

    ClearSearchHistoryCancelListener(ClearSearchHistoryClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
