/*
 * Animation driver that posts a stream of what=1 messages to the activity's MessageHandler, each
 * carrying a height in arg1: it counts up from 1 to just under half the screen height, then sends
 * ten values stepping down from that half, with a short pause between messages.
 */
package com.renlafen.activity;

import android.os.Message;

class BaseCalendar$19 implements Runnable {
    final BaseCalendar activity;
    private final BaseCalendar.MessageHandler messageHandler;

    BaseCalendar$19(BaseCalendar calendar, BaseCalendar.MessageHandler handler) {
        this.activity = calendar;
        this.messageHandler = handler;
    }

    public void run() {
        // With screenHeight 800, hs is 400: arg1 runs 1 to 399, then 400 down to 391.
        int hs = this.activity.screenHeight / 2;
        int hsi = 1;
        while (hsi < hs) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = hsi;
            this.messageHandler.sendMessage(msg);
            hsi += 1;
            try {
                // wait needs this object's monitor, hence the synchronized block; it serves here
                // as a timed pause of about 3 ms.
                synchronized (this) {
                    wait(3L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        int i = 0;
        while (i < 10) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = (hs - i);
            this.messageHandler.sendMessage(msg);
            i += 1;
            try {
                synchronized (this) {
                    wait(3L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
