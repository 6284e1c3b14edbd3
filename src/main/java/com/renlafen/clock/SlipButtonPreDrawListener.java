/*
 * Builds a slip button's two slide animations the first time the button is about to draw, when its
 * own width and its thumb's width are known.
 */
package com.renlafen.clock;

import android.graphics.Rect;
import android.util.Log;

final class SlipButtonPreDrawListener
 implements android.view.ViewTreeObserver.OnPreDrawListener
{

    SlipButton slipButton;

    SlipButtonPreDrawListener(SlipButton button)
    {
        slipButton = button;
    }

    @Override
    public final boolean onPreDraw()
    {
        // A null bounds means setup has not run yet; filling it in makes every later pre-draw pass
        // skip this block.
        if(slipButton.bounds == null)
        {
            slipButton.bounds = new Rect();
            slipButton.thumb.getHitRect(slipButton.bounds);
            Log.d("rect1", (new StringBuilder(String.valueOf(slipButton.bounds))).toString());
            // A 120-pixel button with a 40-pixel thumb gives 80, so the off animation is built
            // with -80 and 0 and the on animation with 0 and -80.
            int slideDistance = slipButton.getWidth() - slipButton.thumb.getWidth();
            slipButton.offAnimation = SlipButton.createAnimation(slipButton, -slideDistance, 0.0F);
            slipButton.onAnimation = SlipButton.createAnimation(slipButton, 0.0F, -slideDistance);
            SlipButtonAnimationListener slipbuttonanimationlistener = new SlipButtonAnimationListener(this);
            slipButton.offAnimation.setAnimationListener(slipbuttonanimationlistener);
            slipButton.onAnimation.setAnimationListener(slipbuttonanimationlistener);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
