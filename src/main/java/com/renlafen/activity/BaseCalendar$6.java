/*
 * Loop that posts one BaseCalendar$6$1 update to the UI thread about once a second while runFlag
 * stays true; clearing runFlag ends it after the current sleep.
 */
package com.renlafen.activity;

class BaseCalendar$6 implements Runnable {
    final BaseCalendar activity;

    BaseCalendar$6(BaseCalendar calendar) {
        this.activity = calendar;
    }

    public void run() {
        while (this.activity.runFlag) {
            this.activity.runOnUiThread(new BaseCalendar$6$1(this));

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
