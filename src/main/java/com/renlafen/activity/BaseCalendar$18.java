/*
 * Click handler that places a call to the current alarm's csp.phoneString through an ACTION_CALL
 * intent, then cancels notification 1013 and stops the alarm.
 */
package com.renlafen.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BaseCalendar$18 implements View.OnClickListener {
    final BaseCalendar this$0;
    private final NotificationManager notificationManager;

    BaseCalendar$18(BaseCalendar calendar,
            NotificationManager notificationManager) {
        this.this$0 = calendar;
        this.notificationManager = notificationManager;
    }

    public void onClick(View view) {
        // ACTION_CALL dials at once instead of opening the dialer, and Android requires the
        // CALL_PHONE permission for it.
        Intent intent = new Intent("android.intent.action.CALL", Uri
                .parse("tel:" + this.this$0.csp.phoneString));
        this.this$0.startActivity(intent);
        this.notificationManager.cancel(1013);
        this.this$0.StopAlarm();
    }
}
