/*
 * Click handler that calls the activity's SleepClock, whichever view was clicked.
 */
package com.renlafen.activity;

import android.view.View;

class BaseCalendar$17 implements View.OnClickListener {
    final BaseCalendar this$0;

    BaseCalendar$17(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    public void onClick(View view) {
        this.this$0.SleepClock();
    }
}
