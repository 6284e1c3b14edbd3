/*
 * Tracks whether a slip button's on or off animation is running. It sets the button's animating
 * flag when either animation starts and clears it when one ends. A single instance is attached to
 * both animations.
 */
package com.renlafen.clock;

import android.view.animation.Animation;

final class SlipButtonAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    private SlipButtonPreDrawListener owner;

    SlipButtonAnimationListener(SlipButtonPreDrawListener pdl)
    {
        owner = pdl;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        owner.slipButton.animating = false;
        if(owner.slipButton.slipListener != null)
        {
            SlipStateListener slipstateListener = owner.slipButton.slipListener;
            boolean flag = owner.slipButton.on;
            
            
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        owner.slipButton.animating = true;
    }
}
