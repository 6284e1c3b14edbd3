package com.renlafen.activity;

class BaseCalendar$6 implements Runnable {
    final BaseCalendar this$0;

    BaseCalendar$6(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    /**
     * Posts one UI update per second until runFlag is cleared. An interrupt only cuts the sleep
     * short and does not end the loop.
     */
    public void run() {
        while (this.this$0.runFlag) {
            this.this$0.runOnUiThread(new BaseCalendar$6$1(this));

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
