package com.renlafen.activity;

import android.view.View;

import com.renlafen.common.AppState;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BaseCalendar$6$1 implements Runnable {
    final BaseCalendar$6 this$1;

    BaseCalendar$6$1(BaseCalendar$6 outer) {
        this.this$1 = outer;
    }

    /**
     * Runs on the UI thread once per second. While ScreenStop is set, nothing is drawn and
     * timecount restarts from 0.
     */
    public void run() {
        if (!this.this$1.this$0.ScreenStop) {
            this.this$1.this$0.timecount += 1L;
            String str = "";
            char[] time = null;
            if (AppState.musicPlaying) {
                time = this.this$1.this$0.TIMESTAMP_Format.format(
                        new Date(System.currentTimeMillis())).toCharArray();
            } else
                time = this.this$1.this$0.TIMES12_Format.format(
                        new Date(System.currentTimeMillis())).toCharArray();
            int i = 0;
            // A space is put before every '1' digit: "11:05" shows as " 1 1:05".
            while (i < time.length) {
                if (time[i] == '1')
                    str = new StringBuilder(String.valueOf(str)).append(" ")
                            .append(time[i]).toString();
                else
                    str = new StringBuilder(String.valueOf(str))
                            .append(time[i]).toString();
                i += 1;
            }
            this.this$1.this$0.btnToday.setText(str);
            if (AppState.snoozeEnabled) {
                String timestr = "";
                char[] timefor = this.this$1.this$0.TIMESS_Format.format(
                        new Date(System.currentTimeMillis())).toCharArray();
                for (char c : timefor) {
                    if (c == '1')
                        timestr = new StringBuilder(String.valueOf(timestr))
                                .append(" ").append(c).toString();
                    else
                        timestr = new StringBuilder(String.valueOf(timestr))
                                .append(c).toString();
                }

                this.this$1.this$0.txtMiss.setText(timestr);
                // The separator text flips on every tick, so it blinks with a 2-second period.
                if (this.this$1.this$0.QisVis)
                    this.this$1.this$0.txtQuot.setText("\n:");
                else
                    this.this$1.this$0.txtQuot.setText("  ");
                this.this$1.this$0.QisVis = !this.this$1.this$0.QisVis;
            }

            if ((AppState.refreshIntervalSeconds > 0L) &&
                    (AppState.showWeatherEnabled)
                    && (this.this$1.this$0.viewFlipper != null)
                    && (this.this$1.this$0.viewFlipper.getChildCount() > 1)) {
                // The flipper advances once every refreshIntervalSeconds ticks. The reset to 0
                // followed by the increment makes the count start again at 1.
                if (this.this$1.this$0.mtLoopCount == AppState.refreshIntervalSeconds) {
                    this.this$1.this$0.mtLoopCount = 0;

                    this.this$1.this$0.viewFlipper.setInAnimation(
                            this.this$1.this$0.mContext, R.anim.left_in);
                    this.this$1.this$0.viewFlipper.setOutAnimation(
                            this.this$1.this$0.mContext, R.anim.left_out);
                    this.this$1.this$0.viewFlipper.showPrevious();
                    this.this$1.this$0.LoadBackgroundSL(false);
                }
                this.this$1.this$0.mtLoopCount += 1;
            }
            // InitWeather makes this label be built once. The periodic refresh below clears it to
            // rebuild the label with new data.
            if ((AppState.notificationEnabled)
                    && (AppState.debugMode)
                    && (!this.this$1.this$0.InitWeather)
                    && (AppState.countryName != null)
                    && (!AppState.countryName.equals(""))) {
                this.this$1.this$0.InitWeather = true;
                if (AppState.celsiusEnabled) {
                    String countryName = AppState.countryName;
                    // A name starting with a character in the range 一-龥 keeps 6 characters, others
                    // keep 12, and a cut name gets "...". Example: "Guangdong Province" becomes
                    // "Guangdong Pr...".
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
                    this.this$1.this$0.txtLoctaion.setText(new StringBuilder(String
                            .valueOf(countryName)).append(" ")
                            .append(AppState.currentWeather.getCur())
                            .append(" ")
                            .append(AppState.currentWeather.getCondition())
                            .append(" ")
                            .append(AppState.currentWeather.getMax(this.this$1.this$0))
                            .append(" ")
                            .append(AppState.currentWeather.getMin(this.this$1.this$0))
                            .toString());
                } else
                    this.this$1.this$0.txtLoctaion.setText(new StringBuilder(String
                            .valueOf(AppState.currentWeather.getCur()))
                            .append(" ")
                            .append(AppState.currentWeather.getCondition())
                            .append(" ")
                            .append(AppState.currentWeather.getMax(this.this$1.this$0))
                            .append(" ")
                            .append(AppState.currentWeather.getMin(this.this$1.this$0))
                            .toString());
            }
            // The weather and wake-lock intervals, counted in ticks, depend on locationEnabled. $4
            // clears it while the device is plugged in.
            if (!AppState.locationEnabled) {
                if (AppState.clockStyleIndex > 0) {
                    if ((this.this$1.this$0.timecount % AppState.clockStyleIndex) == 0) {
                        this.this$1.this$0.getWeatherInfo();
                        this.this$1.this$0.InitWeather = false;
                    }
                }
                if (AppState.selectedThemeIndex > 0) {
                    // The wake lock is kept while clock is set. It is released once, and nulled so
                    // the release cannot repeat.
                    if ((this.this$1.this$0.mWakeLock != null)
                            && (!this.this$1.this$0.clock)) {
                        if ((this.this$1.this$0.timecount % AppState.selectedThemeIndex) == 0) {
                            this.this$1.this$0.mWakeLock.release();
                            this.this$1.this$0.mWakeLock = null;
                        }
                    }
                }
            } else {
                if (AppState.snoozeCount > 0) {
                    if ((this.this$1.this$0.timecount % AppState.snoozeCount) == 0) {
                        this.this$1.this$0.getWeatherInfo();
                        this.this$1.this$0.InitWeather = false;
                    }
                }
                if ((AppState.currentAlarmIndex > 0)
                        && (this.this$1.this$0.mWakeLock != null)
                        && (!this.this$1.this$0.clock)) {
                    if ((this.this$1.this$0.timecount % AppState.currentAlarmIndex) == 0) {
                        this.this$1.this$0.mWakeLock.release();
                        this.this$1.this$0.mWakeLock = null;
                    }
                }
            }
            // The next-alarm label is filled once per minclocktime. Initclocktime stops it being
            // rebuilt every second.
            if ((this.this$1.this$0.minclocktime <= 0L)
                    || (this.this$1.this$0.Initclocktime))
                return;
            String[] weekStrings = { this.this$1.this$0.getString(R.string.cal_sunday),
                    this.this$1.this$0.getString(R.string.cal_monday),
                    this.this$1.this$0.getString(R.string.cal_tuesday),
                    this.this$1.this$0.getString(R.string.cal_wednesday),
                    this.this$1.this$0.getString(R.string.cal_thursday),
                    this.this$1.this$0.getString(R.string.cal_friday),
                    this.this$1.this$0.getString(R.string.cal_saturday) };
            Calendar nowtimecalendar = Calendar.getInstance();
            nowtimecalendar.setTimeInMillis(this.this$1.this$0.minclocktime);
            // DAY_OF_WEEK 1 (Sunday) maps to index 0 of weekStrings.
            int id = nowtimecalendar.get(Calendar.DAY_OF_WEEK) - 1;
            this.this$1.this$0.clarmText.setVisibility(View.VISIBLE);
            this.this$1.this$0.baseclarm.setVisibility(View.VISIBLE);
            this.this$1.this$0.alarmphone.setVisibility(View.VISIBLE);
            if ((AppState.weiboPosting)
                    || (this.this$1.this$0.locale.getCountry().equals(
                            "TW"))) {
                this.this$1.this$0.weibo.setVisibility(View.VISIBLE);
                if (!this.this$1.this$0.weiboon) {
                    this.this$1.this$0.weibo.setAlpha(50);
                }
            } else {
                this.this$1.this$0.weibo.setVisibility(View.GONE);
            }
            this.this$1.this$0.clarmText.setText(weekStrings[id]
                    + " "
                    + this.this$1.this$0.TIMESTAMP_Format.format(nowtimecalendar
                            .getTime()));
            this.this$1.this$0.Initclocktime = true;
            // The call icon is dimmed when the next alarm has no phone number.
            if (this.this$1.this$0.phoneString == null) {
                this.this$1.this$0.alarmphone.setAlpha(50);
            } else {
                this.this$1.this$0.alarmphone.setAlpha(250);
            }

        } else {
            this.this$1.this$0.timecount = 0L;
        }
    }
}
