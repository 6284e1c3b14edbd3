/*
 * Turns detector events into GestureCallback calls. Confirmed single taps and double taps call the
 * callback directly, while long vertical drags and mostly horizontal flings become direction codes
 * sent through the owner's notifyGesture. Each threshold is a sixth of the screen size the owner
 * measured.
 */
package com.renlafen.common;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	
    private GestureController owner;
    
    SwipeGestureListener(GestureController owner)    {
        super();
        this.owner = owner;
    }

    /**
     * 当一个完整的单击事件触发后激发<br>
     * 不同于OnTouchEvent，它是在CONFIRM之后才触发的<br>
     * 如果触发了onSingleTapConfirmed事件，那么后面不可能再有onDoubleTap事件<br>
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event)
    {
    	if (owner.callback != null)	{
        	owner.callback.onSingleClick();
        	
        }
        return true;
    }

    /**
     * 双击事件触发后回调<br>
     * 注意，这里连续触发两次Touch论单击事件不算是双击，双击的时候会有DOWN,UP,DOWN,UP四个步骤<br>
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e)    {

        if (owner.callback != null)	{
        	owner.callback.onDoubleClick();
        	
        }
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY)    {
        
    	float dis = e2.getY() - e1.getY();
        // On a screen 1920 pixels high this gives 320, so a drag more than 320 pixels down from
        // the first touch reports 1 and one more than 320 pixels up reports 0. onScroll keeps
        // firing during the drag, so the code is reported again on each later scroll event.
        int verticalMinDistance = (int) (owner.screenSize.height/6);
        if (dis > verticalMinDistance || dis < -verticalMinDistance) {
            if (dis > 0) {// Top to bottom
            	owner.notifyGesture(1);
            } else if (dis <= 0) {// Bottom to top
            	owner.notifyGesture(0);
            }
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY)    {
        
        float distanceX = e2.getX() - e1.getX();
        float distanceY = e2.getY() - e1.getY();
        // A width of 1080 gives 180. A fling moving 300 right and 100 down reports 3, because the
        // horizontal move is larger and past the threshold.
        int horizontalMinDistance = (int) (owner.screenSize.width/6);
        int verticalMinDistance = owner.screenSize.height;

        if (Math.abs(distanceX) >= Math.abs(distanceY)
                && (distanceX > horizontalMinDistance || distanceX < -horizontalMinDistance))    {

            if (distanceX > 0) {// Left to right
            	owner.notifyGesture(3);
            	
            } else if (distanceX <= 0) {// Right to left
            	owner.notifyGesture(2);
            	
            }
        }
        return true;
    }
}
