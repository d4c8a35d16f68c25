/*
 * Closes the tooltip screen by running its onBackPressed, just as the back key would.
 */
package com.pririlin.cricketfunfacts;

import android.view.View;

final class ToolTipCloseListener implements
android.view.View.OnClickListener
{

    private final ShowToolTip tip;

    ToolTipCloseListener(ShowToolTip showtooltip)
    {
        tip = showtooltip;
    }

    @Override
    public final void onClick(View view)
    {
        tip.onBackPressed();
    }
}
