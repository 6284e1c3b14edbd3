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
    // Weather needs a known region; without one, a location lookup starts only when auto-locate is
    // on.
    if ((AppState.notificationEnabled) && (AppState.countryName != null) && (!AppState.countryName.equals(""))) {
      this.clock.getWeatherInfo();
    } else if ((AppState.alarmVolumeBoost) && (AppState.notificationEnabled)) {
      this.clock.getLocation();
    }
    if (this.clock.itmesList.size() == 0)
    {
      // The literal "null" marks a missing saved list, and itmesList then stays empty.
      String str2 = CoolClock.settings.getString("clockitem", "null");
      if (!str2.equals("null"))
      {
        ClockBean localClockBean = (ClockBean)new ClockBean().initWithJsonStr(str2);
        this.clock.itmesList = localClockBean.getClockItem();
      }
    }
    Calendar localCalendar1 = Calendar.getInstance();
    localCalendar1.setTimeInMillis(System.currentTimeMillis());
    Calendar localCalendar2 = Calendar.getInstance();
    Calendar localCalendar3 = Calendar.getInstance();
    localCalendar3.setTimeInMillis(System.currentTimeMillis());
    long l1;
    // Find the earliest upcoming alarm time among the open clocks
    if (this.clock.itmesList.size() > 0)
    {
      l1 = 0L;
      Iterator localIterator = this.clock.itmesList.iterator();
      while (localIterator.hasNext())
      {
        ClockSetParam localClockSetParam = (ClockSetParam)localIterator.next();
        // Only open clocks count, and only with a future time, a snooze set or repeat days.
        if ((localClockSetParam.isOpen) && ((localClockSetParam.timeString.longValue() > localCalendar1.getTimeInMillis()) || (localClockSetParam.sleeptime > 0L) || ((localClockSetParam.isReClock != null) && (localClockSetParam.isReClock.length != 0))))
        {
          // Takes a one-shot alarm still in the future, or a snooze still pending.
          if ((((l1 == 0L) && (localClockSetParam.timeString.longValue() > System.currentTimeMillis())) || (localClockSetParam.sleeptime > System.currentTimeMillis()))
              && ((localClockSetParam.sleeptime > System.currentTimeMillis()) || ((localClockSetParam.timeString.longValue() > System.currentTimeMillis()) && ((localClockSetParam.isReClock == null) || (localClockSetParam.isReClock.length == 0)))))
          {
            // A future set time takes precedence over the snooze time of the same clock.
            if (localClockSetParam.timeString.longValue() > System.currentTimeMillis()) {
              l1 = (l1 > 0L) ? Math.min(l1, localClockSetParam.timeString.longValue()) : localClockSetParam.timeString.longValue();
            } else if ((l1 <= 0L) || ((l1 > localClockSetParam.sleeptime) && (localClockSetParam.sleeptime > System.currentTimeMillis()))) {
              l1 = localClockSetParam.sleeptime;
            }
            this.clock.weiboon = localClockSetParam.weiboon;
            if ((localClockSetParam.phoneString == null) || (localClockSetParam.phoneString.equals(""))) {
              this.clock.phoneString = null;
            } else {
              this.clock.phoneString = localClockSetParam.phoneString;
            }
          }
          else if ((localClockSetParam.isReClock != null) && (localClockSetParam.isReClock.length > 0))
          {
            // Repeat days are stored as offsets; +2 maps them onto Calendar.DAY_OF_WEEK
            int n = localCalendar2.get(Calendar.DAY_OF_WEEK);
            // Sunday is taken as 8, the same value a Sunday repeat day maps to.
            if (n == 1) {
              n = 8;
            }
            int j = 0;
            int k = 0;
            int i1 = 0;
            int[] arrayOfInt = localClockSetParam.isReClock;
            int m = arrayOfInt.length;
            for (int i = 0; i < m; i++)
            {
              // Offsets 0..5 map to Monday..Saturday; offset 6 gives 8, which equals n on a Sunday and
              // otherwise is above n and stands for the next Sunday.
              int i3 = 2 + arrayOfInt[i];
              // This repeat day is today and its time has not passed yet.
              if ((i3 == n) && (localClockSetParam.timeString.longValue() > System.currentTimeMillis())
                  && ((l1 == 0L) || (localClockSetParam.timeString.longValue() < l1)))
              {
                l1 = localClockSetParam.timeString.longValue();
                this.clock.weiboon = localClockSetParam.weiboon;
                if ((localClockSetParam.phoneString == null) || (localClockSetParam.phoneString.equals(""))) {
                  this.clock.phoneString = null;
                } else {
                  this.clock.phoneString = localClockSetParam.phoneString;
                }
                i1 = 1;
                break;
              }
              // The first repeat day after today, in array order, ends the loop.
              if (i3 > n)
              {
                k = 1;
                j = i3;
                break;
              }
            }
            Date localDate = new Date(localClockSetParam.timeString.longValue());
            // localCalendar3 becomes today at the alarm's hour and minute with seconds zeroed;
            // later days are added as whole days.
            localCalendar3.set(Calendar.HOUR_OF_DAY, localDate.getHours());
            localCalendar3.set(Calendar.MINUTE, localDate.getMinutes());
            localCalendar3.set(Calendar.SECOND, 0);
            if (k != 0)
            {
              // Example: today Tuesday (3), next day Friday (6) gives 3 days, 259,200,000 ms
              // ahead. At most 7 days (604,800,000 ms), which fits in an int.
              long l2 = localCalendar3.getTimeInMillis() + (j - n) * 24 * 60 * 60 * 1000;
              if ((l2 < l1) || (l1 == 0L))
              {
                this.clock.weiboon = localClockSetParam.weiboon;
                if ((localClockSetParam.phoneString == null) || (localClockSetParam.phoneString.equals("")))
                {
                  this.clock.phoneString = null;
                  l1 = l2;
                }
                else
                {
                  this.clock.phoneString = localClockSetParam.phoneString;
                  l1 = l2;
                }
              }
            }
            else if (i1 == 0)
            {
              // Every repeat day is on or before today, so the first one is taken in the next
              // week.
              int i4 = localClockSetParam.isReClock[0];
              int i5 = i4 + 2;
              if ((i5 == 8) && (n != 8)) {
                i5 = 1;
              }
              // Example: today Thursday (5), first day Monday (2) gives 7 - 3 = 4 days ahead.
              int i6 = 7 - Math.abs(n - i5);
              long l3 = localCalendar3.getTimeInMillis() + i6 * 24 * 60 * 60 * 1000;
              if ((l3 < l1) || (l1 == 0L))
              {
                this.clock.weiboon = localClockSetParam.weiboon;
                if ((localClockSetParam.phoneString == null) || (localClockSetParam.phoneString.equals("")))
                {
                  this.clock.phoneString = null;
                  l1 = l3;
                }
                else
                {
                  this.clock.phoneString = localClockSetParam.phoneString;
                  l1 = l3;
                }
              }
            }
          }
          else if (l1 > localClockSetParam.timeString.longValue())
          {
            l1 = localClockSetParam.timeString.longValue();
            this.clock.weiboon = localClockSetParam.weiboon;
            if ((localClockSetParam.phoneString == null) || (localClockSetParam.phoneString.equals(""))) {
              this.clock.phoneString = null;
            } else {
              this.clock.phoneString = localClockSetParam.phoneString;
            }
          }
        }
      }
    }
    else
    {
      l1 = 0L;
    }
    // A minclocktime of 0 means no upcoming alarm was found.
    if (l1 > 0L) {
      this.clock.minclocktime = l1;
    } else {
      this.clock.minclocktime = 0L;
    }
  }
}
