/*
 * Schedules a broadcast to the receiver class named in the constructor, with action
 * NEW_DAY_ACTION. It first fires at midnight of the current day and then repeats every 24 hours
 * with RTC, which does not wake the device.
 */
package com.renlafen.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DayChangeAlarm {
    public static String NEW_DAY_ACTION = "com.renlafen.service.ACTION_NEW_DAY";
    private String receiverClassName;
    private Calendar alarmCalendar;

    public DayChangeAlarm(String label) {
        this.receiverClassName = label;
        this.alarmCalendar = Calendar.getInstance();
    }

    public final void scheduleDailyAlarm(Context context) {
        Intent alarmIntent;
        PendingIntent pendingIntent;
        try {
            this.alarmCalendar.set(Calendar.HOUR_OF_DAY, 0);
            this.alarmCalendar.set(Calendar.MINUTE, 0);
            this.alarmCalendar.set(Calendar.SECOND, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            // Midnight of the current day has usually passed already; AlarmManager delivers a past
            // trigger at once and then keeps the 24-hour interval.
            long triggerTime = this.alarmCalendar.getTimeInMillis();
            alarmIntent = new Intent(context, Class.forName(this.receiverClassName));
            alarmIntent.setAction(NEW_DAY_ACTION);
            // Request code 0 and an equal intent give the same PendingIntent, so calling again
            // replaces the existing alarm instead of adding one.
            pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
            alarmManager.setRepeating(AlarmManager.RTC, triggerTime, TimeUnit.HOURS.toMillis(24), pendingIntent);
        } catch (ClassNotFoundException ex) {
            // If the class name does not resolve, no alarm is set.
            return;
        }
    }
}
