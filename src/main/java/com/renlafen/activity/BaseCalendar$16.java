/*
 * Click handler that dismisses a ringing alarm: a one-shot alarm (csp with no repeat days) is
 * switched off and the whole alarm list is saved back as JSON under "clockitem"; then notification
 * 1013 is cancelled and the alarm stopped.
 */
package com.renlafen.activity;

import android.app.NotificationManager;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;

class BaseCalendar$16 implements View.OnClickListener {
    final BaseCalendar this$0;
    private final NotificationManager notificationManager;

    BaseCalendar$16(BaseCalendar calendar,
            NotificationManager notificationManager) {
        this.this$0 = calendar;
        this.notificationManager = notificationManager;
    }

    public void onClick(View view) {

        // Repeating alarms keep isOpen, so the scheduling timer task still finds them for their
        // next day.
        if ((this.this$0.csp != null)
                && ((this.this$0.csp.isReClock == null) || (this.this$0.csp.isReClock.length == 0))) {
            this.this$0.csp.isOpen = false;
            ClockBean cb = new ClockBean();
            cb.setClockItem(this.this$0.itmesList);
            CommonUtils.putGlobalString(this.this$0, "clockitem",
                    cb.toJsonStr());
        }
        this.notificationManager.cancel(1013);
        this.this$0.StopAlarm();
    }
}
