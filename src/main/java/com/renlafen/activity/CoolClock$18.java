/*
 * Click handler that stops the alarm: a non-repeating current alarm (csp) is switched off, and the
 * whole clock list is saved as JSON under "clockitem". Notification 1013 is then cancelled and
 * StopAlarm is called.
 */
package com.renlafen.activity;

import android.app.NotificationManager;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;

class CoolClock$18
  implements View.OnClickListener
{
  final CoolClock clock;
  private final NotificationManager notificationManager;

  CoolClock$18(CoolClock paramCoolClock, NotificationManager paramNotificationManager)
  {
    this.clock = paramCoolClock;
    this.notificationManager = paramNotificationManager;
  }
  
  public void onClick(View paramView)
  {
    // Repeating alarms and a null csp leave the saved list untouched.
    if ((this.clock.csp != null) && (this.clock.csp.isReClock == null || this.clock.csp.isReClock.length == 0))
    {
      this.clock.csp.isOpen = false;
      ClockBean localClockBean = new ClockBean();
      localClockBean.setClockItem(this.clock.itmesList);
      CommonUtils.putGlobalString(this.clock, "clockitem", localClockBean.toJsonStr());
    }
    this.notificationManager.cancel(1013);
    this.clock.StopAlarm();
  }
}
