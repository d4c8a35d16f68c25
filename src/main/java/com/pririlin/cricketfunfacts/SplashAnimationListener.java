/*
 * Starts the splash screen's image animations together. When the animation this listener is
 * attached to starts, it launches six more animations on the other images. The end callback only
 * logs, and repeats are ignored.
 */
package com.pririlin.cricketfunfacts;

import android.view.animation.Animation;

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
        // Nothing happens at the end except a debug print. Moving on from the splash screen is
        // left to SplashLoadTask.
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
        // Each image is paired with its own animation from the screen, so the second through
        // seventh images move at the same moment the first animation begins.
        screen.secondImage.startAnimation(screen.firstAnimation);
        screen.thirdImage.startAnimation(screen.secondAnimation);
        screen.fourthImage.startAnimation(screen.thirdAnimation);
        screen.fifthImage.startAnimation(screen.batAnimation);
        screen.sixthImage.startAnimation(screen.bellsAnimation1);
        screen.seventhImage.startAnimation(screen.bellsAnimation2);
        if(CricketFunFacts.DEBUG)
        {
            System.out.println("started ");
        }
    }
}
