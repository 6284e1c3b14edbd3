/*
 * Re-arms the app's alarms through AlarmManager when the broadcast arrives, driven by
 * SharedPreferences and the default locale. onReceive fills one ClockRemindSetParam from three
 * preference files. It hands that object first to the weather reminder helpers and then to
 * scheduleClockRemind; each scheduler overwrites its isReClock with days 0 to 6 and arms one
 * weekly repeating alarm per day. It then parses the stored clock list and gives each open clock
 * either weekly alarms from nextWeekTimes or a single alarm. Finally it starts or stops
 * RunActivity according to the country.
 */
package com.renlafen.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.AlarmRemindReceiver;
import com.renlafen.alarmclock.ClockRemindSetParam;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Re-schedules the reminders and alarm clocks after a broadcast such as boot
 * completion.
 */
public class BootReceiver extends BroadcastReceiver
{

    /**
     * Arms seven weekly alarms for AlarmRemindReceiver, one per day index, at the times
     * CommonUtils.computeAlarmTimes gives for r.timeString.
     */
    private static void scheduleClockRemind(ClockRemindSetParam r,
            Context context)
    {
        // Any earlier day list is replaced by 0..6, so the guard below holds and all seven days
        // are armed whatever the caller passed.
        r.isReClock = new int[7];
        for (int i = 0; i < r.isReClock.length; i++)
            r.isReClock[i] = i;

        Intent intentAlarm = new Intent(context, AlarmRemindReceiver.class);
        intentAlarm.putExtra("clockid", 8888);
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        if (null != r.isReClock && r.isReClock.length > 0)
        {
            // weekTimes[i] is read for isReClock[i], so the result must have at least as many
            // entries as isReClock.
            long weekTimes[] = CommonUtils.computeAlarmTimes(r.isReClock,
                    r.timeString);
            for (int i = 0; i < r.isReClock.length; i++)
            {
                // Request codes 8888 to 8894 give each day its own PendingIntent;
                // FLAG_UPDATE_CURRENT reuses an existing one for the same code, so a later
                // broadcast replaces each alarm instead of adding a second.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context, 8888 + r.isReClock[i],
                        intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                // The interval 7*24*60*60*1000 is 604,800,000 ms, one week, which still fits in an
                // int.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        weekTimes[i], 7 * 24 * 60 * 60 * 1000, pendingIntent);
            }
        }
    }

    /**
     * Returns, for each day index in clockRepeading, the next moment at the hour and minute of
     * timeStr, with seconds and milliseconds zeroed; entry i belongs to clockRepeading[i].
     */
    private static long[] nextWeekTimes(int clockRepeading[], long timeStr)
    {
        Calendar today = Calendar.getInstance();
        long now = System.currentTimeMillis();
        // Only hour and minute are taken, through the Date getters in the default time zone; the
        // date part of timeStr is dropped.
        Date date = new Date(timeStr);
        today.set(Calendar.HOUR_OF_DAY, date.getHours());
        today.set(Calendar.MINUTE, date.getMinutes());
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long times[] = new long[clockRepeading.length];
        if (null != clockRepeading)
        {

            int i = 0;
            for (int weekday : clockRepeading)
            {
                // Maps index 0..6 to Calendar constants: 0+2=2 is MONDAY, 5+2=7 is SATURDAY, and
                // 6+2=8 wraps to 1, SUNDAY.
                weekday = weekday + 2;
                if (weekday == 8)
                    weekday = 1;
                // Setting DAY_OF_WEEK keeps the calendar in its current week, so the result can
                // fall before today; that case is moved a week ahead below.
                today.set(Calendar.DAY_OF_WEEK, weekday);
                long next = today.getTimeInMillis();
                // A time equal to or before now moves one week (604,800,000 ms) on, e.g. Monday
                // 08:00 checked on a Wednesday becomes next Monday 08:00; the calendar itself is
                // not moved, so later days are unaffected.
                if (next <= now)
                    next += 7 * 24 * 3600000L;
                times[i] = next;
                i++;
            }
        }
        return times;
    }

    /**
     * Arms seven weekly alarms for WeatherRemindReceiver at the times computed from r.weathertime,
     * the same way as scheduleClockRemind but with request codes 8899 to 8905.
     */
    private static void scheduleWeatherRemind(ClockRemindSetParam r,
            Context context)
    {
        r.isReClock = new int[7];
        for (int i = 0; i < r.isReClock.length; i++)
            r.isReClock[i] = i;

        Intent intentAlarm = new Intent(context, WeatherRemindReceiver.class);
        intentAlarm.putExtra("clockid", 8899);
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        if (null != r.isReClock && r.isReClock.length > 0)
        {
            long weekTimes[] = CommonUtils.computeAlarmTimes(r.isReClock,
                    r.weathertime);
            for (int i = 0; i < r.isReClock.length; i++)
            {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context, 8899
                                + r.isReClock[i], intentAlarm,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        weekTimes[i], 7 * 24 * 60 * 60 * 1000, pendingIntent);
            }
        }
    }

    /**
     * Cancels the weekly weather alarms for each day index in r.isReClock; onReceive fills it with
     * 0..6 first, so all seven are removed.
     */
    private static void cancelWeatherRemind(ClockRemindSetParam r,
            Context context)
    {
        Intent intent = new Intent(context, WeatherRemindReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        int clockRepeading[] = null;
        if (r.isReClock != null)
            clockRepeading = r.isReClock;
        if (null != clockRepeading && clockRepeading.length > 0)
            for (int i = 0; i < clockRepeading.length; i++)
            {
                // PendingIntent matching ignores extras, so this intent without clockid still
                // matches the one built in scheduleWeatherRemind for the same request code;
                // FLAG_CANCEL_CURRENT cancels that existing PendingIntent before the alarm is
                // cancelled.
                PendingIntent sender = PendingIntent.getBroadcast(context,
                        8899 + clockRepeading[i],
                        intent, PendingIntent.FLAG_CANCEL_CURRENT);
                alarmManager.cancel(sender);
            }
    }

    @Override
    public void onReceive(final Context context, Intent intent)
    {
        System.out.println("action" + intent.getAction());
        Log.i("BOOT Complit", "boot message.....");

        SharedPreferences prefs = context.getSharedPreferences(
                "com_renlafen_glob", Context.MODE_PRIVATE);
        // The string "null" is the stored default meaning no clock list was saved; the clock loop
        // below runs only when something else is stored.
        String clockItemStr = prefs.getString("clockitem", "null");
        SharedPreferences initializePrefs = context.getSharedPreferences(
                "initializeTime", Context.MODE_PRIVATE);
        SharedPreferences remindSwitchPrefs = context.getSharedPreferences(
                "remindonoff", Context.MODE_PRIVATE);
        ClockRemindSetParam remindClockSetParam = new ClockRemindSetParam();
        // A value of 0 means no reminder time was saved, and the reminder is then left unarmed.
        remindClockSetParam.timeString = initializePrefs.getLong(
                "sleepclock", 0);
        remindClockSetParam.isOpen = remindSwitchPrefs.getBoolean(
                "remindonoff", true);

        // 天气提醒
        remindClockSetParam.weatherRemind = prefs.getBoolean(
                AppState.reminderKey, true);
        remindClockSetParam.weathertime = prefs.getLong(
                "weremindcur", 0);

        // Reset first so the flag stays false unless the country check below sets it.
        AppState.weiboPosting = false;

        if(Locale.getDefault().getCountry() != null){
            if ((Locale.getDefault().getCountry().equals("CN"))
                    || (Locale.getDefault().getCountry().equals("zh-CN")))
            {
                AppState.weiboPosting = true;
            }
            else
            {
                AppState.weiboPosting = false;
            }
        }
        // Weather alarms are cancelled for all seven days when the weather reminder is off or the
        // country is not CN; otherwise they are armed only once a weather time other than 0 is
        // stored.
        if (!remindClockSetParam.weatherRemind || !AppState.weiboPosting)
        {
            remindClockSetParam.isReClock = new int[7];
            for (int i = 0; i < remindClockSetParam.isReClock.length; i++)
                remindClockSetParam.isReClock[i] = i;
            cancelWeatherRemind(remindClockSetParam, context);
        }
        else if (remindClockSetParam.weathertime != 0)
            scheduleWeatherRemind(remindClockSetParam, context);

        // scheduleClockRemind resets isReClock itself, so the weather branch's changes to the
        // shared param do not affect it.
        if (remindClockSetParam.isOpen
                && remindClockSetParam.timeString != 0)
            scheduleClockRemind(remindClockSetParam, context);

        if (!clockItemStr.equals("null"))
        {
            Log.e("BootReceiver", " onResume~~~");
            // Each ClockSetParam from the parsed JSON list is handled on its own, and clocks whose
            // isOpen is false are skipped.
            ClockBean clockBean = (ClockBean) new ClockBean().initWithJsonStr(clockItemStr);
            List<ClockSetParam> allClocks = clockBean.getClockItem();
            long now = System.currentTimeMillis();
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            for (ClockSetParam clockSetParam : allClocks)
            {
                if (clockSetParam.isOpen)
                {
                    Long timeString = clockSetParam.timeString;
                    Date date = new Date(timeString);

                    Log.i("run time:", "hours:" + date.getHours() + "minute:"
                            + date.getMinutes());
                    // now_c is today's date at the clock's hour and minute; nextWeekTimes only
                    // uses its time of day.
                    Calendar today = Calendar.getInstance();
                    today.setTimeInMillis(System.currentTimeMillis());
                    today.set(Calendar.HOUR_OF_DAY, date.getHours());
                    today.set(Calendar.MINUTE, date.getMinutes());
                    today.set(Calendar.SECOND, 0);
                    today.set(Calendar.MILLISECOND, 0);
                    Long now_c = today.getTimeInMillis();

                    if (null != clockSetParam.isReClock
                            && clockSetParam.isReClock.length > 0)
                    {
                        long weekTimes[] = nextWeekTimes(clockSetParam.isReClock,
                                now_c);
                        for (int i = 0; i < clockSetParam.isReClock.length; i++)
                        {
                            // weekPos is a day index 0..6, as nextWeekTimes expects.
                            int weekPos = clockSetParam.isReClock[i];
                            Intent intentAlarm = new Intent(context,
                                    AlarmReceiver.class);
                            // The value clockID*100000+weekPos serves as both the extra and the
                            // request code, e.g. clock 3 on day 4 gives 300004, so each
                            // clock-and-day pair has its own repeating alarm; it stays within int
                            // only for clockID up to 21474.
                            intentAlarm.putExtra("clockid",
                                    clockSetParam.clockID * 100000 + weekPos);
                            Log.i("run time:",
                                    (clockSetParam.clockID * 100000 + weekPos)
                                            + "");
                            PendingIntent pendingIntent = PendingIntent
                                    .getBroadcast(context, clockSetParam.clockID
                                            * 100000 + weekPos, intentAlarm,
                                            PendingIntent.FLAG_UPDATE_CURRENT);
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                    weekTimes[i], 7 * 24 * 60 * 60 * 1000,
                                    pendingIntent);
                        }
                    }
                    else
                    {
                        // A clock with no repeat days gets a single alarm keyed by its plain
                        // clockID.
                        Intent intentAlarm = new Intent(context,
                                AlarmReceiver.class);
                        intentAlarm.putExtra("clockid",
                                clockSetParam.clockID);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                context, clockSetParam.clockID, intentAlarm,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        // Only a stored time still in the future is re-armed; a one-shot time that
                        // passed while the device was off is not set.
                        if (clockSetParam.timeString > now)
                        {
                            alarmManager.set(AlarmManager.RTC_WAKEUP,
                                    clockSetParam.timeString, pendingIntent);
                        }
                    }
                }
            }
        }

        // With a default country of TW or CN, RunActivity is started if CommonUtils reports it not
        // running; with any other country it is stopped if reported running.
        Locale cLocale = Locale.getDefault();
        if (cLocale.getCountry().equals("TW")
                || cLocale.getCountry().equals("CN"))
        {
            if (!CommonUtils.isServiceRunning(context))
            {
                Intent service = new Intent(context, RunActivity.class);
                context.startService(service);
                Log.i("BOOT Complit", "MemoryCatch restart....");
            }
            else
            {
                Log.i("BOOT Complit", "MemoryCatch isrunning....");
            }
        }
        else
        {
            if (CommonUtils.isServiceRunning(context))
            {
                Intent service = new Intent(context, RunActivity.class);
                context.stopService(service);
            }
        }
    }

}
