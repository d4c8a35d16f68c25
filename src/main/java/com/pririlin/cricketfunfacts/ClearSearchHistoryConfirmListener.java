/*
 * Clears the recent search suggestions kept for SuggestionProvider after the user confirms. It
 * then disables the clear view and reports the result in a short toast.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.provider.SearchRecentSuggestions;
import android.widget.Toast;

final class ClearSearchHistoryConfirmListener implements
android.content.DialogInterface.OnClickListener
{

    final ClearSearchHistoryClickListener parent;

    ClearSearchHistoryConfirmListener(ClearSearchHistoryClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The authority and mode passed here have to match the ones the provider stores
        // suggestions under, or clearHistory works on a different store.
        SearchRecentSuggestions searchrecentsuggestions = new SearchRecentSuggestions(parent.activity.context, SuggestionProvider.authority, SuggestionProvider.DATABASE_MODE_QUERIES);
        searchrecentsuggestions.clearHistory();
        // The check only skips a repeated setEnabled call; the view ends up disabled either way.
        if(parent.activity.clearSearchHistoryView.isEnabled())
        {
            parent.activity.clearSearchHistoryView.setEnabled(false);
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getResources().getString(R.string.search_clear_toast_msg), 0).show();
    }
}
