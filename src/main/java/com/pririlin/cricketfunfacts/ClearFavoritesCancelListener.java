/*
 * Handles the negative button of the clear-favorites confirmation dialog. The empty onClick leaves
 * every favorite in place, and the dialog simply closes.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

final class ClearFavoritesCancelListener implements
android.content.DialogInterface.OnClickListener
{

    final ClearFavoritesClickListener parent;

    ClearFavoritesCancelListener(ClearFavoritesClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
