/*
 * Timer task that counts maxcur down and, while it stays positive and amManager exists, raises the
 * volume one step per run.
 */
package com.renlafen.activity;

import java.util.TimerTask;

class BaseCalendar$5 extends TimerTask {
    final BaseCalendar this$0;

    BaseCalendar$5(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    public void run() {
        this.this$0.maxcur -= 1;
        if ((this.this$0.maxcur <= 0) || (this.this$0.amManager == null))
            return;
        // 3 is STREAM_MUSIC, 1 is ADJUST_RAISE, and flags 0 show no volume UI.
        this.this$0.amManager.adjustStreamVolume(3, 1, 0);
    }
}
