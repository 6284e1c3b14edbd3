/*
 * Passes every touch on its view to the activity's gestureDetector and returns whether the
 * detector consumed it.
 */
package com.renlafen.activity;

import android.view.MotionEvent;
import android.view.View;

class CoolClock$12
  implements View.OnTouchListener
{
  final CoolClock clock;

  CoolClock$12(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return this.clock.gestureDetector.onTouchEvent(paramMotionEvent);
  }
}
