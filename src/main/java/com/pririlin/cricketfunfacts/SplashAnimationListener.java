package com.pririlin.cricketfunfacts;

import android.view.animation.Animation;

/**
 * Starts the splash views' animations together when the observed animation begins.
 */
final class SplashAnimationListener implements
android.view.animation.Animation.AnimationListener
{

    private final SplashScreen screen;

    SplashAnimationListener(SplashScreen splashscreen)
    {
        screen = splashscreen;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if(CricketFunFacts.DEBUG)
        {
            System.out.println("ended");
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        // All six start in the same callback, so their start times line up. onAnimationEnd only
        // logs.
        screen.logoView.startAnimation(screen.logoAnimation);
        screen.firstView.startAnimation(screen.firstAnimation);
        screen.secondView.startAnimation(screen.secondAnimation);
        screen.thirdView.startAnimation(screen.thirdAnimation);
        screen.fourthView.startAnimation(screen.fourthAnimation);
        screen.fifthView.startAnimation(screen.fifthAnimation);
        if(CricketFunFacts.DEBUG)
        {
            System.out.println("started ");
        }
    }
}
