package com.pririlin.cricketfunfacts;

final class ToolTipPageListener implements
android.support.v4.view.ac
{

    private final ShowToolTip tip;

    ToolTipPageListener(ShowToolTip showtooltip)
    {
        tip = showtooltip;
    }

    // The next button is disabled on the last tip page
    @Override
    public final void a()
    {
        // Page indexes start at zero, so 6 is the seventh page; every other page re-enables the
        // button.
        if(tip.viewPager.getCurrentItem() == 6)
        {
            tip.nextButton.setEnabled(false);
        } else
        {
            tip.nextButton.setEnabled(true);
        }
    }

    @Override
    public final void a(int i)
    {
    }
}
