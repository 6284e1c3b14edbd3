/*
 * Click handler that places a phone call to the current alarm's phoneString through a "tel:"
 * ACTION_CALL intent, then cancels notification 1013 and stops the alarm.
 */
package com.renlafen.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CoolClock$20
  implements View.OnClickListener
{
  final CoolClock clock;
  private final NotificationManager notificationManager;

  CoolClock$20(CoolClock paramCoolClock, NotificationManager paramNotificationManager)
  {
    this.clock = paramCoolClock;
    this.notificationManager = paramNotificationManager;
  }
  
  public void onClick(View paramView)
  {
    // ACTION_CALL dials at once rather than opening the dialer, and Android requires the
    // CALL_PHONE permission for it.
    Intent localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.clock.csp.phoneString));
    this.clock.startActivity(localIntent);
    this.notificationManager.cancel(1013);
    this.clock.StopAlarm();
  }
}
