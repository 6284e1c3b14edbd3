/*
 * Forwards each touch on the view it is attached to into the activity's shared gestureDetector,
 * and returns whether the detector consumed the event.
 */
package com.renlafen.activity;

import android.view.MotionEvent;
import android.view.View;

class BaseCalendar$10 implements View.OnTouchListener {
    final BaseCalendar activity;

    BaseCalendar$10(BaseCalendar calendar) {
        this.activity = calendar;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return this.activity.gestureDetector.onTouchEvent(event);
    }
}
