/*
 * Runs as a background loop tied to a RunActivity and shares its state through the activity's
 * public fields. Each pass reloads two timestamps and moves a night-time activity time forward to
 * 8 o'clock. It then compares both timestamps with the clock. When the last send is 23 hours or
 * more away, in either direction, it stores the current time and shows an ad. When the activity
 * time is 7 days or more away, it may show a notification and then stores the current time.
 */
package com.renlafen.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlafen.adapter.CommonUtils;
import com.stats.agent.AdController;

import java.util.Calendar;
import java.util.Locale;

/**
 * Once a minute while activity.running, reads the "sendumeng" and "activitytime" timestamps from
 * "com_renlafen_glob".
 */
final class ActivityTimeChecker implements Runnable {
    private RunActivity activity;

    ActivityTimeChecker(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The loop stops only when another thread sets running to false; the flag is checked once
        // per pass.
        this.activity.running = true;
        while (this.activity.running) {
            try {
                Locale locale = Locale.getDefault();
                SharedPreferences sharedPreferences = this.activity.getApplicationContext()
                        .getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
                // A missing key reads as 0, so on first run the difference to now is far above 23
                // hours and the ad branch runs at once.
                this.activity.lastSendTime = sharedPreferences.getLong("sendumeng", 0L);
                this.activity.activityTime = sharedPreferences.getLong("activitytime", 0L);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(this.activity.activityTime);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // 夜间时间顺延到早上8点
                if ((hour > 22) || (hour <= 7)) {
                    int adjust = 0;
                    if (hour > 22) {
                        // Only hour 23 takes this branch, because hour 22 is not shifted. For
                        // 23:40 the adjust is 24 - 23 + 8 = 9, giving 08:40 the next day; for
                        // 03:40 it is 8 - 3 = 5, giving 08:40. The shifted value is used only in
                        // the comparison below.
                        adjust = 24 - hour + 8;
                    } else {
                        adjust = 8 - hour;
                    }
                    // The int product stays small: at most 9 * 3600 * 1000 = 32,400,000 ms.
                    this.activity.activityTime = (this.activity.activityTime + adjust * 3600 * 1000);
                }
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTimeInMillis(System.currentTimeMillis());
                this.activity.currentTime = currentCalendar.getTimeInMillis();
                // 82,800,000 ms is 23 hours. The negative bound also fires after the clock has
                // moved back by 23 hours or more.
                if ((this.activity.currentTime - this.activity.lastSendTime >= 82800000L) || (this.activity.currentTime - this.activity.lastSendTime <= -82800000L)) {
                    CommonUtils.putGlobalLong(this.activity.getApplicationContext(), "sendumeng",
                            this.activity.currentTime);
                    AdController.showAd(this.activity.getApplicationContext(), this.activity.appKey, "renlafen_clock");
                }
                // 604,800,000 ms is 7 days.
                if ((this.activity.currentTime - this.activity.activityTime >= 604800000L) || (this.activity.currentTime - this.activity.activityTime <= -604800000L)) {
                    if ((locale.getCountry().equals("CN")) || (locale.getCountry().equals("TW"))) {
                        this.activity.showNotification();
                    }
                    // The reset runs in every locale, so the next 7-day window starts now even
                    // when no notification was shown.
                    this.activity.activityTime = this.activity.currentTime;
                    CommonUtils.putGlobalLong(this.activity.getApplicationContext(), "activitytime",
                            this.activity.activityTime);
                }
                Thread.sleep(60000L);
            } catch (Exception localException) {
            }
        }
    }
}
