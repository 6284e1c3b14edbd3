/*
 * Runs one tick of the clock screen on the UI thread, posted about once a second by CoolClock$7.
 * Each tick redraws the time and seconds, may flip the background, lays out the weather card once
 * a city is known, triggers interval-based weather refreshes and wake lock release, and fills in
 * the next alarm once. All state lives in fields of the CoolClock activity and in AppState flags.
 * timecount is the tick counter that every interval check reads, and ScreenStop pauses the whole
 * tick.
 */
package com.renlafen.activity;

import android.widget.RelativeLayout;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CoolClock$7$1 implements Runnable
{
  final CoolClock$7 clockTask;

  CoolClock$7$1(CoolClock$7 clockTask) {
    this.clockTask = clockTask;
  }

  public void run(){
    if (!this.clockTask.activity.ScreenStop) {
      this.clockTask.activity.timecount = 1L + this.clockTask.activity.timecount;
      String timeText = "";
      char[] timeChars;
      // musicPlaying selects TIMESTAMP_Format, the same format used for the alarm text further
      // down; otherwise TIMES12_Format is used.
      if (AppState.musicPlaying) {  
        timeChars = this.clockTask.activity.TIMESTAMP_Format.format(new Date(System.currentTimeMillis())).toCharArray();
      }
      else {
          timeChars = this.clockTask.activity.TIMES12_Format.format(new Date(System.currentTimeMillis())).toCharArray();
      }
     // a '1' gets a leading space
     for (int i = 0; i < timeChars.length; i++)
       if (timeChars[i] == '1') {
         // For the text 10:15 the loop yields " 10: 15": each '1' gets a space before it and other
         // characters are copied as they are.
         timeText = timeText + " " + timeChars[i];
       }
       else {
         timeText = timeText + timeChars[i];
       }

      this.clockTask.activity.cbtnToday.setText(timeText);
      if (AppState.snoozeEnabled) {
        String secondsText = "";
        // Seconds get the same '1' padding rule as the main time.
        for (char ch :this.clockTask.activity.TIMESS_Format.format(new Date(System.currentTimeMillis())).toCharArray()) {
          if (ch == '1') {
            secondsText = secondsText + " " + ch;
          }
          else {
            secondsText = secondsText + ch;
          }
        }
        this.clockTask.activity.ctxtMiss.setText(secondsText);
        // blinking colon
        if (this.clockTask.activity.QisVis)
          this.clockTask.activity.ctxtQuot.setText("\n:");
        else {
          this.clockTask.activity.ctxtQuot.setText("  ");
        }
        // Flipping QisVis after every tick makes the colon text alternate between shown and blank,
        // one state per tick.
        this.clockTask.activity.QisVis = (!this.clockTask.activity.QisVis);
      }
      // This condition is the exact opposite of the one above, so exactly one of the two blocks
      // runs on each tick.
      if (!AppState.snoozeEnabled) {
        if (AppState.musicPlaying) {
          // With seconds hidden, 24-hour mode removes the seconds and colon views.
          // 12-hour mode keeps them in the layout as blank text.
          this.clockTask.activity.ctxtMiss.setVisibility(View.GONE);
          this.clockTask.activity.ctxtQuot.setVisibility(View.GONE);
        }
        else {
          this.clockTask.activity.ctxtMiss.setText("  ");
          this.clockTask.activity.ctxtQuot.setText("  ");
        }
      }

      // Auto flipping needs a positive interval, showWeatherEnabled, and a flipper with at least
      // two children; otherwise mtLoopCount does not advance at all.
      if ((AppState.refreshIntervalSeconds > 0L) && (AppState.showWeatherEnabled)) {
        if ((this.clockTask.activity.viewFlipper != null) && (this.clockTask.activity.viewFlipper.getChildCount() > 1)) {
          // After a flip the count is reset and then incremented to 1, so it runs
          // 1..refreshIntervalSeconds. With refreshIntervalSeconds 5, a flip happens every fifth tick.
          if (this.clockTask.activity.mtLoopCount == AppState.refreshIntervalSeconds) {
            this.clockTask.activity.mtLoopCount=0L;
            this.clockTask.activity.viewFlipper.setInAnimation(this.clockTask.activity.cmContext, 2130968585);
            this.clockTask.activity.viewFlipper.setOutAnimation(this.clockTask.activity.cmContext, 2130968586);
            this.clockTask.activity.viewFlipper.showPrevious();
            this.clockTask.activity.LoadBackgroundSL(false);
            // curBackGroundTag follows the shown child and wraps the way showPrevious does: with
            // three children it goes 0, 2, 1, 0. The swipe handler in CoolClock$9 uses the same
            // wrap.
            if (this.clockTask.activity.curBackGroundTag == 0)
              this.clockTask.activity.curBackGroundTag = (this.clockTask.activity.viewFlipper.getChildCount() - 1);
            else {
              this.clockTask.activity.curBackGroundTag -= 1;
            }
          }
          this.clockTask.activity.mtLoopCount=(1+this.clockTask.activity.mtLoopCount);
        }
      }
      // The weather card is laid out only once per refresh. InitWeather is set after the layout,
      // and the interval refresh further down clears it, so this block runs again on a later tick.
      if ((AppState.notificationEnabled) && (AppState.debugMode)) {
        if ((!this.clockTask.activity.InitWeather) && (AppState.countryName != null) && (!AppState.countryName.equals(""))) {
          // Once a city is known, the location polling loop ends because gpsrunflag is cleared,
          // and the interrupt cuts its sleep short.
          this.clockTask.activity.gpsrunflag = false;
          if (this.clockTask.activity.gpsgetThread != null) {
            this.clockTask.activity.gpsgetThread.interrupt();
            this.clockTask.activity.gpsgetThread = null;
          }
          this.clockTask.activity.clinfo1.setVisibility(View.VISIBLE);
          this.clockTask.activity.clinfo2.setVisibility(View.GONE);
          // The width and height passed here are replaced by the scaled values set below.
          RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(-2, -2);
          if (this.clockTask.activity.PortRait)
          {
            // notificationEnabled is already true inside this block, so the choice rests on
            // alarmRepeat alone. Without repeat the card takes the first rule; with repeat it
            // takes the second rule plus a top margin.
            if ((AppState.notificationEnabled) && (!AppState.alarmRepeat)) {
              weatherParams.addRule(13);
            } else {
              weatherParams.addRule(10);
              // Margins are fractions of the screen size truncated to int; for example 0.09259259
              // of a 1000-pixel width gives 92.
              weatherParams.topMargin = ((int)(0.104166664F * this.clockTask.activity.screenHeight));
            }
            weatherParams.leftMargin = ((int)(0.032407407F * this.clockTask.activity.screenWidth));
            weatherParams.rightMargin = ((int)(0.032407407F * this.clockTask.activity.screenWidth));
            weatherParams.addRule(14);
            weatherParams.width = CommonUtils.scaleIntByScreen(970, true);
            weatherParams.height = CommonUtils.scaleIntByScreen(610, false);

            // This override can only fire when alarmRepeat is true, so it only replaces the top
            // margin set in the else branch above and never touches the first-rule case.
            if ((!AppState.shakeToDismiss) && (AppState.alarmRepeat) && (AppState.notificationEnabled))
              weatherParams.topMargin = ((int)(0.23148148F * this.clockTask.activity.screenHeight));
          } else {
            // Same choice as the portrait branch, but with landscape fractions and sizes scaled by
            // scaleIntBySmallScreen.
            if ((AppState.notificationEnabled) && (!AppState.alarmRepeat)) {
              weatherParams.addRule(13);
            } else {
              weatherParams.addRule(10);
              weatherParams.topMargin = ((int)(0.02037037F * this.clockTask.activity.screenHeight));
            }
            weatherParams.width = CommonUtils.scaleIntBySmallScreen(620,false);
            weatherParams.height = CommonUtils.scaleIntBySmallScreen(355, true);
            weatherParams.leftMargin = ((int)(0.09259259F * this.clockTask.activity.screenWidth));
            weatherParams.rightMargin = ((int)(0.09259259F * this.clockTask.activity.screenWidth));
            weatherParams.addRule(14);

            if ((!AppState.shakeToDismiss) && (AppState.alarmRepeat) && (AppState.notificationEnabled)) {
              weatherParams.topMargin = ((int)(0.1388889F * this.clockTask.activity.screenHeight));
            }
          }
          this.clockTask.activity.clinfo0.setLayoutParams(weatherParams);
          this.clockTask.activity.InitWeather = true;
          // celsiusEnabled decides how the text is split. With it, city shows the shortened name
          // and weather holds condition, max and min; without it, city shows the condition and
          // weather shows only max and min. Both read AppState.currentWeather, which must be set
          // by this point.
          if (AppState.celsiusEnabled) {
            String cityText = AppState.countryName;
            // shorten long city names, Chinese ones to 6 characters
            if (cityText.length() > 6) {
              // Only the first character is tested against the pattern's range. A 9-character name
              // starting in that range becomes its first 6 characters plus "...". Other names are
              // cut to 12 characters only when longer than 12, so a 10-character one stays whole.
              Matcher matcher = Pattern.compile("[一-龥]").matcher(cityText.substring(0, 1));
              if (matcher.matches()) {
                cityText = cityText.substring(0, 6) + "...";
              }
              else if (cityText.length() > 12) {
                cityText = cityText.substring(0, 12) + "...";
              }
            }
            this.clockTask.activity.city.setText(cityText);
            this.clockTask.activity.weather.setText(AppState.currentWeather.getCondition() + " " + 
              AppState.currentWeather.getMax(this.clockTask.activity) + " " + AppState.currentWeather.getMin(this.clockTask.activity));
            this.clockTask.activity.cutemp.setText(AppState.currentWeather.getCur());
          }
          else {
            this.clockTask.activity.city.setText(AppState.currentWeather.getCondition());
            this.clockTask.activity.weather.setText(AppState.currentWeather.getMax(this.clockTask.activity) + " " + AppState.currentWeather.getMin(this.clockTask.activity));
            this.clockTask.activity.cutemp.setText(AppState.currentWeather.getCur());
          }
        }
      }
      // Intervals are counted in ticks, and a value of 0 or less turns that check off.
      // locationEnabled picks the primary or the alternate pair.
      if (AppState.locationEnabled) {
        // With snoozeCount 600, the refresh runs at ticks 600, 1200 and so on. Clearing
        // InitWeather lets the weather card block above redraw on a following tick.
        if ((AppState.snoozeCount > 0) && (this.clockTask.activity.timecount % AppState.snoozeCount  == 0L)) {
          this.clockTask.activity.getWeatherInfo();
          this.clockTask.activity.InitWeather = false;
        }
        // The wake lock is released at the first matching tick only, because the field is then
        // nulled and later ticks fail the null test. While coclock is set, the lock is kept.
        if ((AppState.currentAlarmIndex > 0) && (this.clockTask.activity.mWakeLock != null) && (!this.clockTask.activity.coclock) && 
          (this.clockTask.activity.timecount % AppState.currentAlarmIndex == 0L)) {
          this.clockTask.activity.mWakeLock.release();
          this.clockTask.activity.mWakeLock = null;
        }
      }
      else {
        if ((AppState.clockStyleIndex > 0) && (this.clockTask.activity.timecount % AppState.clockStyleIndex == 0L)) {
          this.clockTask.activity.getWeatherInfo();
          this.clockTask.activity.InitWeather = false;
        }
        if ((AppState.selectedThemeIndex > 0) && (this.clockTask.activity.mWakeLock != null) && (!this.clockTask.activity.coclock) && 
          (this.clockTask.activity.timecount % AppState.selectedThemeIndex == 0L)) {
          this.clockTask.activity.mWakeLock.release();
          this.clockTask.activity.mWakeLock = null;
        }
      }
      // Alarm details are filled in once: Initclocktime is set after the first pass, and
      // minclocktime must be a positive time in milliseconds.
      if ((this.clockTask.activity.minclocktime > 0L) && (!this.clockTask.activity.Initclocktime)) {
        String[] weekDays = { this.clockTask.activity.getString(2131296461), this.clockTask.activity.getString(2131296455), this.clockTask.activity.getString(2131296456), this.clockTask.activity.getString(2131296457), 
          this.clockTask.activity.getString(2131296458), this.clockTask.activity.getString(2131296459), this.clockTask.activity.getString(2131296460) };

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.clockTask.activity.minclocktime);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the seven strings
        // above from 0, with Sunday on the first entry.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        this.clockTask.activity.clarmText.setVisibility(View.VISIBLE);
        this.clockTask.activity.alarm.setVisibility(View.VISIBLE);
        this.clockTask.activity.alarm.setImageDrawable(this.clockTask.activity.getResources().getDrawable(2130837606));
        this.clockTask.activity.alarm.setAlpha(250);
        this.clockTask.activity.phone.setVisibility(View.VISIBLE);
        this.clockTask.activity.phone.setAlpha(250);

        // The weibo icon shows when weiboPosting is on or the locale's country code is TW;
        // otherwise it is removed from the layout.
        if ((AppState.weiboPosting) || (this.clockTask.activity.locale.getCountry()
            .equals("TW"))) {
          this.clockTask.activity.weibo.setVisibility(View.VISIBLE);
          this.clockTask.activity.weibo.setAlpha(250);
        } else {
          this.clockTask.activity.weibo.setVisibility(View.GONE);
        }
        this.clockTask.activity.clarmText.setText(weekDays[dayOfWeek] + " " + this.clockTask.activity.TIMESTAMP_Format.format(calendar.getTime()));
        this.clockTask.activity.Initclocktime = true;
        // The full alpha set above is lowered afterwards. The phone icon is dimmed when
        // phoneString is null, and the weibo icon when weiboon is false, even if that icon is
        // gone.
        if (this.clockTask.activity.phoneString == null) {
          this.clockTask.activity.phone.setAlpha(50);
        }
        if (!this.clockTask.activity.weiboon)
          this.clockTask.activity.weibo.setAlpha(50);
      }
    }
    else {
      // Zeroing the counter while stopped makes every interval check restart from the first tick
      // after the screen resumes.
      this.clockTask.activity.timecount = 0L;
    }
  }
}
