/*
 * Timer task that keeps the activity's next-alarm data current. It first triggers a weather
 * refresh or a location request, reloads the alarm list from the "clockitem" setting if the
 * in-memory list is empty, then scans every open ClockSetParam for the earliest upcoming ring
 * time. One-shot times, pending snooze times and the next matching repeat weekday all compete for
 * that minimum, and the winning alarm's weiboon and phoneString are copied onto the activity. The
 * result is written to minclocktime only if some time was found, so with no pending alarm the
 * previous value stays.
 */
package com.renlafen.activity;

import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.common.AppState;
import com.renlafen.bean.ClockBean;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TimerTask;

class BaseCalendar$15 extends TimerTask {
    final BaseCalendar activity;

    BaseCalendar$15(BaseCalendar calendar) {
        this.activity = calendar;
    }

    public void run() {
        String str = null;
        ClockBean clockBean;
        long useTime = 0L;
        // Weather is refreshed when a country name is known; otherwise, with alarmVolumeBoost also
        // on, a location lookup is started to obtain one.
        if ((AppState.notificationEnabled)
                && (AppState.countryName != null)
                && (!AppState.countryName.equals("")))
            this.activity.getWeatherInfo();
        else if ((AppState.alarmVolumeBoost)
                && (AppState.notificationEnabled))
            this.activity.getLocation();
        // The "null" default marks a missing setting, in which case itmesList stays empty and
        // nothing below is computed.
        if (this.activity.itmesList.size() == 0) {
            str = this.activity.settings.getString(
                    "clockitem", "null");
            if (!str.equals("null")) {
                clockBean = (ClockBean) new ClockBean()
                        .initWithJsonStr(str);
                this.activity.itmesList = clockBean
                        .getClockItem();
            }
        }
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        Calendar usenext = Calendar.getInstance();
        Calendar needCalendar = Calendar.getInstance();
        needCalendar.setTimeInMillis(System.currentTimeMillis());
        if (this.activity.itmesList.size() <= 0)
            ;
        else {
            Iterator<ClockSetParam> iter = this.activity.itmesList
                    .iterator();
            while (true) {
                if (!iter.hasNext())
                    break;
                ClockSetParam phoneParam = (ClockSetParam) iter
                        .next();
                if (!phoneParam.isOpen)
                    continue;
                // Skips an alarm that already rang, has no snooze pending and does not repeat.
                if ((phoneParam.timeString <= nowCalendar.getTimeInMillis())
                        && (phoneParam.sleeptime <= 0L)
                        && ((phoneParam.isReClock == null) || (phoneParam.isReClock.length == 0)))
                    continue;
                // One-shot alarm or snoozed alarm
                if ((((useTime == 0L) && (phoneParam.timeString > System
                        .currentTimeMillis()))
                        || (phoneParam.sleeptime > System
                                .currentTimeMillis()))
                        && ((phoneParam.sleeptime > System.currentTimeMillis())
                                || ((phoneParam.timeString > System.currentTimeMillis())
                                        && ((phoneParam.isReClock == null) || (phoneParam.isReClock.length == 0))))) {
                    // Reached for a pending snooze, or for a future one-shot while no candidate
                    // exists yet; a future timeString wins over the snooze time, and otherwise
                    // sleeptime is taken if it is earlier than useTime. weiboon and phoneString
                    // are copied whenever this branch runs.
                    if (phoneParam.timeString > System.currentTimeMillis())
                        useTime = (useTime > 0L) ? Math.min(useTime,
                                phoneParam.timeString) : phoneParam.timeString;
                    else if ((useTime <= 0L)
                            || ((useTime > phoneParam.sleeptime)
                                    && (phoneParam.sleeptime > System
                                            .currentTimeMillis())))
                        useTime = phoneParam.sleeptime;
                    this.activity.weiboon = phoneParam.weiboon;
                    if ((phoneParam.phoneString == null)
                            || (phoneParam.phoneString.equals(""))) {
                        this.activity.phoneString = null;
                        continue;
                    }
                    this.activity.phoneString = phoneParam.phoneString;
                    continue;
                }
                // Repeating alarm: each day + 2 gives Calendar.DAY_OF_WEEK
                if ((phoneParam.isReClock != null)
                        && (phoneParam.isReClock.length > 0)) {
                    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Sunday is taken as 8
                    // here so that it matches a repeat value of 6.
                    int nowdays = usenext.get(Calendar.DAY_OF_WEEK);
                    if (nowdays == Calendar.SUNDAY)
                        nowdays = 8;
                    // usedays ends as the DAY_OF_WEEK value (Sunday as 8) of the next repeat day
                    // after today, or 0 if there is none; thisused marks that today's ring was
                    // taken.
                    int usedays = 0;
                    boolean thisused = false;
                    int[] reclockdays = phoneParam.isReClock;
                    int i = reclockdays.length;
                    int j = 0;
                    // The scan stops at the first repeat day later than today, so it finds the
                    // nearest one only if isReClock is in ascending order. Example: Wednesday (4)
                    // with repeats {0, 3} passes 0+2=2 and stops at 3+2=5, Thursday.
                    while (true) {

                        if (j >= i) {
                            break;
                        }
                        int reclock = reclockdays[j];
                        if (reclock + 2 == nowdays) {
                            // Today counts only while the stored timeString is still in the future
                            // and earlier than the current minimum; otherwise the scan moves on to
                            // later days.
                            if ((phoneParam.timeString > System
                                    .currentTimeMillis())
                                    && ((useTime == 0L) || (phoneParam.timeString < useTime))) {
                                useTime = phoneParam.timeString;
                                this.activity.weiboon = phoneParam.weiboon;
                                if ((phoneParam.phoneString != null)
                                        && (!phoneParam.phoneString.equals(""))) {
                                    this.activity.phoneString = phoneParam.phoneString;
                                    thisused = true;
                                    break;

                                } else {
                                    this.activity.phoneString = null;
                                    thisused = true;
                                    break;
                                }
                            }
                        } else if (reclock + 2 > nowdays) {
                            usedays = reclock + 2;
                            break;
                        }
                        j++;
                    }
                    Date datetime = new Date(phoneParam.timeString);

                    // needCalendar becomes today at the alarm's hour and minute, the base to which
                    // the day offsets below are added.
                    needCalendar.set(Calendar.HOUR_OF_DAY, datetime.getHours());
                    needCalendar.set(Calendar.MINUTE, datetime.getMinutes());
                    needCalendar.set(Calendar.SECOND, 0);
                    if (usedays != 0) {
                        // Adds whole days from today to the later repeat day; the offset is at
                        // most 7 days, 604,800,000 ms, which fits the int arithmetic. An alarm at
                        // 07:30 checked on Wednesday with usedays 5 gives Thursday 07:30.
                        long thistimeend = needCalendar.getTimeInMillis()
                                + (usedays - nowdays) * 24 * 60 * 60 * 1000;
                        if ((thistimeend < useTime) || (useTime == 0L)) {
                            useTime = thistimeend;
                            this.activity.weiboon = phoneParam.weiboon;
                            if ((phoneParam.phoneString == null)
                                    || (phoneParam.phoneString.equals(""))) {
                                this.activity.phoneString = null;
                            } else {
                                this.activity.phoneString = phoneParam.phoneString;
                            }
                        }
                        continue;
                    } else if (!thisused) {
                        // No later day this week: wrap to the first day of next week
                        int reclock = phoneParam.isReClock[0] + 2;
                        // A repeat value of 6 gives 8, which wraps to Sunday (1) unless today is
                        // Sunday.
                        if ((reclock == 8) && (nowdays != 8))
                            reclock = 1;
                        // Seven minus the day distance reaches the first repeat day of next week:
                        // Friday (6) with first repeat 0 (Monday, 2) gives 7-4=3 days; Sunday (8)
                        // with only repeat 6 gives 7-0=7, the next Sunday.
                        long thistimeend = needCalendar.getTimeInMillis()
                                + (7 - Math.abs(nowdays - reclock)) * 24 * 60
                                * 60 * 1000;
                        if ((thistimeend < useTime) || (useTime == 0L)) {
                            useTime = thistimeend;
                            this.activity.weiboon = phoneParam.weiboon;
                            if ((phoneParam.phoneString == null)
                                    || (phoneParam.phoneString.equals(""))) {
                                this.activity.phoneString = null;
                            } else {
                                this.activity.phoneString = phoneParam.phoneString;
                            }
                        }
                        continue;
                    }
                } else if (useTime > phoneParam.timeString) {
                    // A non-repeating alarm not taken above, such as a later one-shot once useTime
                    // is set, replaces the minimum only if it rings earlier.
                    useTime = phoneParam.timeString;
                    this.activity.weiboon = phoneParam.weiboon;
                    if ((phoneParam.phoneString == null)
                            || (phoneParam.phoneString.equals(""))) {
                        this.activity.phoneString = null;
                    } else {
                        this.activity.phoneString = phoneParam.phoneString;
                    }
                }
                continue;
            }
        }
        // minclocktime is what the per-second UI update reads to show the next alarm.
        if (useTime > 0L)
            this.activity.minclocktime = useTime;
    }
}
