/*
 * Keeps the next button on the tooltip screen in step with the pager's current page. Only page
 * selection matters; the scroll callbacks do nothing.
 */
package com.pririlin.cricketfunfacts;

final class ToolTipPageListener implements
android.support.v4.view.ViewPager.OnPageChangeListener
{

    private final ShowToolTip tip;

    ToolTipPageListener(ShowToolTip showtooltip)
    {
        tip = showtooltip;
    }

    // The next button is disabled on the last tip page
    @Override
    public final void onPageSelected(int position)
    {
        // The current item is read from the pager instead of the position argument. Index 6 is the
        // seventh page, and any other page, including one reached by swiping back, enables the
        // button again.
        if(tip.helpPager.getCurrentItem() == 6)
        {
            tip.nextTipButton.setEnabled(false);
        } else
        {
            tip.nextTipButton.setEnabled(true);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }
}
