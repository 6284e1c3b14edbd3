/*
 * Click handler that hides the activity's layo view and sets its offon flag to true.
 */
package com.renlafen.activity;

import android.view.View;

class BaseCalendar$12 implements View.OnClickListener {
    final BaseCalendar this$0;

    BaseCalendar$12(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    public void onClick(View view) {
        this.this$0.layo.setVisibility(View.GONE);
        this.this$0.offon = true;
    }
}
