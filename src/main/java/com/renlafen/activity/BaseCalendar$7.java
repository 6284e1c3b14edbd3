/*
 * Polling loop that, while gpsrunflag is true, refreshes weather every 10 seconds when
 * notifications are on and a country name is known, and otherwise requests a location fix when
 * alarmVolumeBoost and notificationEnabled are both set.
 */
package com.renlafen.activity;

import com.renlafen.common.AppState;

class BaseCalendar$7 implements Runnable {
    final BaseCalendar this$0;

    BaseCalendar$7(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    public void run() {
        // With notificationEnabled true, AppState.countryName must be non-null before this loop
        // runs, since equals is called on it without a null check.
        while (this.this$0.gpsrunflag) {
            // 更新天气
            if ((AppState.notificationEnabled)
                    && (!AppState.countryName.equals("")))
                this.this$0.getWeatherInfo();
            // 定位
            else if ((AppState.alarmVolumeBoost)
                    && (AppState.notificationEnabled))
                this.this$0.getLocation();
            try {
                Thread.sleep(10000L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
