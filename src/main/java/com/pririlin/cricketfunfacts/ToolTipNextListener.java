/*
 * Moves the help pager on to the next tooltip page each time the next button is tapped.
 */
package com.pririlin.cricketfunfacts;

import android.annotation.SuppressLint;
import android.view.View;

final class ToolTipNextListener implements
android.view.View.OnClickListener
{

    private final ShowToolTip tip;

    ToolTipNextListener(ShowToolTip showtooltip)
    {
        tip = showtooltip;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public final void onClick(View view)
    {
        // The page only ever moves one step forward. ToolTipPageListener disables this button on
        // the page at index 6.
        int i = 1 + tip.helpPager.getCurrentItem();
        tip.helpPager.setCurrentItem(i);
    }
}
