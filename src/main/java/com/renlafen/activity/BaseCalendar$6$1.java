/*
 * Per-tick UI update, run on the UI thread for each post from the ticker loop, that redraws the
 * clock and drives several periodic jobs off the shared timecount. While ScreenStop is set, it
 * only resets timecount. Otherwise it increments timecount and rewrites the time, plus optional
 * seconds with a blinking separator. It also rotates the viewFlipper on a tick interval, builds
 * the weather label once per InitWeather reset, and refreshes weather and releases the wake lock
 * at intervals that depend on locationEnabled. Finally it fills the next-alarm row from
 * minclocktime once per Initclocktime reset.
 */
package com.renlafen.activity;

import android.view.View;

import com.renlafen.common.AppState;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BaseCalendar$6$1 implements Runnable {
    final BaseCalendar$6 ticker;

    BaseCalendar$6$1(BaseCalendar$6 outer) {
        this.ticker = outer;
    }

    public void run() {
        if (!this.ticker.activity.ScreenStop) {
            this.ticker.activity.timecount += 1L;
            String str = "";
            char[] time = null;
            if (AppState.musicPlaying) {
                time = this.ticker.activity.TIMESTAMP_Format.format(
                        new Date(System.currentTimeMillis())).toCharArray();
            } else
                time = this.ticker.activity.TIMES12_Format.format(
                        new Date(System.currentTimeMillis())).toCharArray();
            int i = 0;
            // Puts a space before every '1' character: for "11:15" the loop yields " 1 1: 15".
            while (i < time.length) {
                if (time[i] == '1')
                    str = new StringBuilder(String.valueOf(str)).append(" ")
                            .append(time[i]).toString();
                else
                    str = new StringBuilder(String.valueOf(str))
                            .append(time[i]).toString();
                i += 1;
            }
            this.ticker.activity.btnToday.setText(str);
            // The seconds get the same spacing, and txtQuot alternates between "\n:" and two
            // spaces on successive ticks, so the separator shows on every other tick.
            if (AppState.snoozeEnabled) {
                String timestr = "";
                char[] timefor = this.ticker.activity.TIMESS_Format.format(
                        new Date(System.currentTimeMillis())).toCharArray();
                for (char c : timefor) {
                    if (c == '1')
                        timestr = new StringBuilder(String.valueOf(timestr))
                                .append(" ").append(c).toString();
                    else
                        timestr = new StringBuilder(String.valueOf(timestr))
                                .append(c).toString();
                }

                this.ticker.activity.txtMiss.setText(timestr);
                if (this.ticker.activity.QisVis)
                    this.ticker.activity.txtQuot.setText("\n:");
                else
                    this.ticker.activity.txtQuot.setText("  ");
                this.ticker.activity.QisVis = !this.ticker.activity.QisVis;
            }

            // Needs at least two children to flip between. mtLoopCount counts ticks; when it
            // equals refreshIntervalSeconds it is reset to 0 before the increment below, so with
            // an interval of 5 the flipper steps back one view every fifth tick and the background
            // is reloaded.
            if ((AppState.refreshIntervalSeconds > 0L) &&
                    (AppState.showWeatherEnabled)
                    && (this.ticker.activity.viewFlipper != null)
                    && (this.ticker.activity.viewFlipper.getChildCount() > 1)) {
                if (this.ticker.activity.mtLoopCount == AppState.refreshIntervalSeconds) {
                    this.ticker.activity.mtLoopCount = 0;

                    this.ticker.activity.viewFlipper.setInAnimation(
                            this.ticker.activity.mContext, R.anim.left_in);
                    this.ticker.activity.viewFlipper.setOutAnimation(
                            this.ticker.activity.mContext, R.anim.left_out);
                    this.ticker.activity.viewFlipper.showPrevious();
                    this.ticker.activity.LoadBackgroundSL(false);
                }
                this.ticker.activity.mtLoopCount += 1;
            }
            // InitWeather makes this run once; the refresh blocks below clear it after fetching
            // weather, so the label is rebuilt on the next tick.
            if ((AppState.notificationEnabled)
                    && (AppState.debugMode)
                    && (!this.ticker.activity.InitWeather)
                    && (AppState.countryName != null)
                    && (!AppState.countryName.equals(""))) {
                this.ticker.activity.InitWeather = true;
                if (AppState.celsiusEnabled) {
                    String countryName = AppState.countryName;
                    // Names longer than six characters are shortened to six characters plus "..."
                    // if the first is a Chinese ideograph, and otherwise to twelve plus "..." only
                    // when longer than twelve. A 10-letter Latin name stays whole; a 15-letter one
                    // becomes its first 12 plus "...".
                    if (countryName.length() > 6) {
                        Pattern pattern = Pattern.compile("[一-龥]");
                        Matcher matcher = pattern.matcher(countryName
                                .substring(0, 1));
                        if (matcher.matches())
                            countryName = new StringBuilder(String
                                    .valueOf(countryName.substring(0, 6)))
                                    .append("...").toString();
                        else if (countryName.length() > 12)
                            countryName = new StringBuilder(String
                                    .valueOf(countryName.substring(0, 12)))
                                    .append("...").toString();

                    }
                    // Label order is place, current reading, condition, max and min, separated by
                    // spaces; without celsiusEnabled the place is left out.
                    this.ticker.activity.txtLoctaion.setText(new StringBuilder(String
                            .valueOf(countryName)).append(" ")
                            .append(AppState.currentWeather.getCur())
                            .append(" ")
                            .append(AppState.currentWeather.getCondition())
                            .append(" ")
                            .append(AppState.currentWeather.getMax(this.ticker.activity))
                            .append(" ")
                            .append(AppState.currentWeather.getMin(this.ticker.activity))
                            .toString());
                } else
                    this.ticker.activity.txtLoctaion.setText(new StringBuilder(String
                            .valueOf(AppState.currentWeather.getCur()))
                            .append(" ")
                            .append(AppState.currentWeather.getCondition())
                            .append(" ")
                            .append(AppState.currentWeather.getMax(this.ticker.activity))
                            .append(" ")
                            .append(AppState.currentWeather.getMin(this.ticker.activity))
                            .toString());
            }
            // locationEnabled picks which pair of intervals applies: clockStyleIndex and
            // selectedThemeIndex when it is false (charging or plugged in, per the battery
            // receiver), and snoozeCount and currentAlarmIndex when it is true. An interval of 0
            // disables its job; 600 means every 600th tick.
            if (!AppState.locationEnabled) {
                if (AppState.clockStyleIndex > 0) {
                    if ((this.ticker.activity.timecount % AppState.clockStyleIndex) == 0) {
                        this.ticker.activity.getWeatherInfo();
                        this.ticker.activity.InitWeather = false;
                    }
                }
                if (AppState.selectedThemeIndex > 0) {
                    // The wake lock is released only while no alarm is sounding, and it is set to
                    // null so later ticks skip it.
                    if ((this.ticker.activity.mWakeLock != null)
                            && (!this.ticker.activity.clock)) {
                        if ((this.ticker.activity.timecount % AppState.selectedThemeIndex) == 0) {
                            this.ticker.activity.mWakeLock.release();
                            this.ticker.activity.mWakeLock = null;
                        }
                    }
                }
            } else {
                if (AppState.snoozeCount > 0) {
                    if ((this.ticker.activity.timecount % AppState.snoozeCount) == 0) {
                        this.ticker.activity.getWeatherInfo();
                        this.ticker.activity.InitWeather = false;
                    }
                }
                if ((AppState.currentAlarmIndex > 0)
                        && (this.ticker.activity.mWakeLock != null)
                        && (!this.ticker.activity.clock)) {
                    if ((this.ticker.activity.timecount % AppState.currentAlarmIndex) == 0) {
                        this.ticker.activity.mWakeLock.release();
                        this.ticker.activity.mWakeLock = null;
                    }
                }
            }
            // Nothing shows until the timer task has found an alarm, and Initclocktime, set below,
            // keeps the row from being filled again on later ticks.
            if ((this.ticker.activity.minclocktime <= 0L)
                    || (this.ticker.activity.Initclocktime))
                return;
            // Index 0 is Sunday, so DAY_OF_WEEK - 1 (Sunday = 1 to Saturday = 7) selects the right
            // name.
            String[] weekStrings = { this.ticker.activity.getString(R.string.cal_sunday),
                    this.ticker.activity.getString(R.string.cal_monday),
                    this.ticker.activity.getString(R.string.cal_tuesday),
                    this.ticker.activity.getString(R.string.cal_wednesday),
                    this.ticker.activity.getString(R.string.cal_thursday),
                    this.ticker.activity.getString(R.string.cal_friday),
                    this.ticker.activity.getString(R.string.cal_saturday) };
            Calendar nowtimecalendar = Calendar.getInstance();
            nowtimecalendar.setTimeInMillis(this.ticker.activity.minclocktime);
            int id = nowtimecalendar.get(Calendar.DAY_OF_WEEK) - 1;
            this.ticker.activity.clarmText.setVisibility(View.VISIBLE);
            this.ticker.activity.baseclarm.setVisibility(View.VISIBLE);
            this.ticker.activity.alarmphone.setVisibility(View.VISIBLE);
            // The weibo control shows when weiboPosting is on or the locale country is TW, and it
            // is dimmed to alpha 50 if the next alarm has weiboon false.
            if ((AppState.weiboPosting)
                    || (this.ticker.activity.locale.getCountry().equals(
                            "TW"))) {
                this.ticker.activity.weibo.setVisibility(View.VISIBLE);
                if (!this.ticker.activity.weiboon) {
                    this.ticker.activity.weibo.setAlpha(50);
                }
            } else {
                this.ticker.activity.weibo.setVisibility(View.GONE);
            }
            this.ticker.activity.clarmText.setText(weekStrings[id]
                    + " "
                    + this.ticker.activity.TIMESTAMP_Format.format(nowtimecalendar
                            .getTime()));
            this.ticker.activity.Initclocktime = true;
            // alarmphone is dimmed to 50 when the next alarm has no phone number and set to 250
            // when it has one.
            if (this.ticker.activity.phoneString == null) {
                this.ticker.activity.alarmphone.setAlpha(50);
            } else {
                this.ticker.activity.alarmphone.setAlpha(250);
            }

        } else {
            // Resetting here restarts every interval count after the screen stop.
            this.ticker.activity.timecount = 0L;
        }
    }
}
