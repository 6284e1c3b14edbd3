package com.renlafen.activity;

import android.view.MotionEvent;
import android.view.View;

class BaseCalendar$10 implements View.OnTouchListener {
    final BaseCalendar this$0;

    BaseCalendar$10(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    /**
     * Every touch goes to gestureDetector, and its result decides whether the touch is consumed.
     */
    public boolean onTouch(View view, MotionEvent event) {
        return this.this$0.gestureDetector.onTouchEvent(event);
    }
}
