/*
 * Timer task that first refreshes weather or requests a location, then reloads the clock list from
 * settings if it is empty. It then scans each open ClockSetParam for the earliest upcoming ring
 * time and stores it in clock.minclocktime, or 0 if none is found. One-shot alarms use timeString,
 * snoozed ones sleeptime, and repeating ones today's hour and minute plus a day offset; weiboon
 * and phoneString are copied from the params, with an empty phone string becoming null.
 */
package com.renlafen.activity;

import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TimerTask;

class CoolClock$16
  extends TimerTask
{
  final CoolClock clock;

  CoolClock$16(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void run()
  {
    // Weather is refreshed only once a region name is known; without one, a location lookup is
    // started instead, and only when alarmVolumeBoost is also set.
    if ((AppState.notificationEnabled) && (AppState.countryName != null) && (!AppState.countryName.equals(""))) {
      this.clock.getWeatherInfo();
    } else if ((AppState.alarmVolumeBoost) && (AppState.notificationEnabled)) {
      this.clock.getLocation();
    }
    // An empty list is reloaded from the "clockitem" JSON; the literal "null" is the default for
    // nothing saved, which leaves the list empty so minTime ends as 0.
    if (this.clock.itmesList.size() == 0)
    {
      String json = CoolClock.settings.getString("clockitem", "null");
      if (!json.equals("null"))
      {
        ClockBean bean = (ClockBean)new ClockBean().initWithJsonStr(json);
        this.clock.itmesList = bean.getClockItem();
      }
    }
    Calendar nowCalendar = Calendar.getInstance();
    nowCalendar.setTimeInMillis(System.currentTimeMillis());
    Calendar todayCalendar = Calendar.getInstance();
    // alarmCalendar is created once and reused for every repeating alarm; each use resets hour,
    // minute and second but keeps today's date and the current milliseconds.
    Calendar alarmCalendar = Calendar.getInstance();
    alarmCalendar.setTimeInMillis(System.currentTimeMillis());
    long minTime;
    // Find the earliest upcoming alarm time among the open clocks
    if (this.clock.itmesList.size() > 0)
    {
      minTime = 0L;
      Iterator clocks = this.clock.itmesList.iterator();
      while (clocks.hasNext())
      {
        ClockSetParam param = (ClockSetParam)clocks.next();
        if ((param.isOpen) && ((param.timeString.longValue() > nowCalendar.getTimeInMillis()) || (param.sleeptime > 0L) || ((param.isReClock != null) && (param.isReClock.length != 0))))
        {
          // First branch: a future snooze time, or a future non-repeating alarm while no candidate
          // exists yet; a non-repeating alarm seen after a candidate is set goes to the last
          // branch instead.
          if ((((minTime == 0L) && (param.timeString.longValue() > System.currentTimeMillis())) || (param.sleeptime > System.currentTimeMillis()))
              && ((param.sleeptime > System.currentTimeMillis()) || ((param.timeString.longValue() > System.currentTimeMillis()) && ((param.isReClock == null) || (param.isReClock.length == 0)))))
          {
            // A future timeString wins over the snooze time; the snooze time replaces minTime only
            // when nothing is set or it is earlier.
            if (param.timeString.longValue() > System.currentTimeMillis()) {
              minTime = (minTime > 0L) ? Math.min(minTime, param.timeString.longValue()) : param.timeString.longValue();
            } else if ((minTime <= 0L) || ((minTime > param.sleeptime) && (param.sleeptime > System.currentTimeMillis()))) {
              minTime = param.sleeptime;
            }
            // These are copied whenever this branch runs, even when minTime keeps an earlier
            // param's value.
            this.clock.weiboon = param.weiboon;
            if ((param.phoneString == null) || (param.phoneString.equals(""))) {
              this.clock.phoneString = null;
            } else {
              this.clock.phoneString = param.phoneString;
            }
          }
          else if ((param.isReClock != null) && (param.isReClock.length > 0))
          {
            // Repeat days are stored as offsets; +2 maps them onto Calendar.DAY_OF_WEEK
            int today = todayCalendar.get(Calendar.DAY_OF_WEEK);
            // Sunday is taken as 8, the same value a Sunday repeat day maps to.
            if (today == Calendar.SUNDAY) {
              today = 8;
            }
            // foundLater marks the first listed repeat day after today, and ringsToday marks a
            // match today; the loop stops at whichever comes first in array order.
            int laterDay = 0;
            int foundLater = 0;
            int ringsToday = 0;
            int[] repeatDays = param.isReClock;
            int count = repeatDays.length;
            for (int i = 0; i < count; i++)
            {
              // Offsets 0..5 map to Monday..Saturday; offset 6 gives 8, which equals today on a Sunday and
              // otherwise is above today and stands for the next Sunday.
              int day = 2 + repeatDays[i];
              // A match today counts only while timeString is still ahead and earlier than the
              // current candidate.
              if ((day == today) && (param.timeString.longValue() > System.currentTimeMillis())
                  && ((minTime == 0L) || (param.timeString.longValue() < minTime)))
              {
                minTime = param.timeString.longValue();
                this.clock.weiboon = param.weiboon;
                if ((param.phoneString == null) || (param.phoneString.equals(""))) {
                  this.clock.phoneString = null;
                } else {
                  this.clock.phoneString = param.phoneString;
                }
                ringsToday = 1;
                break;
              }
              if (day > today)
              {
                foundLater = 1;
                laterDay = day;
                break;
              }
            }
            Date alarmDate = new Date(param.timeString.longValue());
            // alarmCalendar becomes today at the alarm's hour and minute with seconds zeroed;
            // later days are added as whole days.
            alarmCalendar.set(Calendar.HOUR_OF_DAY, alarmDate.getHours());
            alarmCalendar.set(Calendar.MINUTE, alarmDate.getMinutes());
            alarmCalendar.set(Calendar.SECOND, 0);
            if (foundLater != 0)
            {
              // Example: on Wednesday (4) with offsets {0, 3}, the days are 2 and 5; 5 is the
              // first above 4, so one day is added. At most 6 days (518,400,000 ms) are added, so
              // the int product fits.
              long laterTime = alarmCalendar.getTimeInMillis() + (laterDay - today) * 24 * 60 * 60 * 1000;
              if ((laterTime < minTime) || (minTime == 0L))
              {
                this.clock.weiboon = param.weiboon;
                if ((param.phoneString == null) || (param.phoneString.equals("")))
                {
                  this.clock.phoneString = null;
                  minTime = laterTime;
                }
                else
                {
                  this.clock.phoneString = param.phoneString;
                  minTime = laterTime;
                }
              }
            }
            else if (ringsToday == 0)
            {
              // Reached only when every listed day is today or earlier and none rings later today,
              // so the first listed day is taken next week.
              int firstOffset = param.isReClock[0];
              int firstDay = firstOffset + 2;
              if ((firstDay == 8) && (today != 8)) {
                firstDay = 1;
              }
              // Example: Friday (6) with first day Monday (2) gives 7 - 4 = 3 days ahead; a lone
              // passed day equal to today gives 7; Sunday (8) with first day 2 gives 1.
              int daysAhead = 7 - Math.abs(today - firstDay);
              long nextWeekTime = alarmCalendar.getTimeInMillis() + daysAhead * 24 * 60 * 60 * 1000;
              if ((nextWeekTime < minTime) || (minTime == 0L))
              {
                this.clock.weiboon = param.weiboon;
                if ((param.phoneString == null) || (param.phoneString.equals("")))
                {
                  this.clock.phoneString = null;
                  minTime = nextWeekTime;
                }
                else
                {
                  this.clock.phoneString = param.phoneString;
                  minTime = nextWeekTime;
                }
              }
            }
          }
          else if (minTime > param.timeString.longValue())
          {
            // Last branch: a non-repeating alarm seen after a candidate exists replaces it only
            // when its timeString is earlier.
            minTime = param.timeString.longValue();
            this.clock.weiboon = param.weiboon;
            if ((param.phoneString == null) || (param.phoneString.equals(""))) {
              this.clock.phoneString = null;
            } else {
              this.clock.phoneString = param.phoneString;
            }
          }
        }
      }
    }
    else
    {
      minTime = 0L;
    }
    if (minTime > 0L) {
      this.clock.minclocktime = minTime;
    } else {
      this.clock.minclocktime = 0L;
    }
  }
}
