/*
 * Listens to phone call state for the owning BaseCalendar: when a call starts ringing while an
 * alarm is sounding (clock set), it stops the alarm, and each state change is printed to standard
 * output.
 */
package com.renlafen.activity;

import android.telephony.PhoneStateListener;

class BaseCalendar$1 extends PhoneStateListener {
    final BaseCalendar this$0;

    BaseCalendar$1(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // 1, 0 and 2 are TelephonyManager's ringing, idle and off-hook states.
        if (state == 1) {
            System.out.println("\u7535\u8bdd\u6765\u7535");
            if (this.this$0.clock)
                this.this$0.StopAlarm();
        } else if (state == 0) {
            System.out.println("\u7ed3\u675f\u6765\u7535");
        } else if (state == 2) {
            System.out.println("\u63a5\u542c");
        }
    }
}
