/*
 * Battery broadcast receiver that logs the charge percentage and sets AppState.locationEnabled to
 * false while the device is charging or plugged in, and to true otherwise.
 */
package com.renlafen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renlafen.common.AppState;

class CoolClock$5
  extends BroadcastReceiver
{
  final CoolClock clock;

  CoolClock$5(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    "android.intent.action.BATTERY_CHANGED".equals(paramIntent.getAction());
    // Example: level 45 on scale 200 gives 45*100/200 = 22 percent, truncated by integer division;
    // a missing scale defaults to 100.
    int i = paramIntent.getIntExtra("level", 0) * 100 / paramIntent.getIntExtra("scale", 100);
    Log.e("", "电池电量为:" + i + "%");

    if (paramIntent.getIntExtra("status", 1) == 2)
    {
      AppState.locationEnabled = false;
      Log.d("action", "充电");
    }
    else
    {
      AppState.locationEnabled = true;
      Log.d("action", "电池");
    }
    if (AppState.locationEnabled)
    {
      // Without a charging status (2), plugged 1 (AC) or 2 (USB) still clears the flag; a missing
      // extra defaults to 1, which clears it too.
      switch (paramIntent.getIntExtra("plugged", 1))
      {
      default: 
        break;
      case 1: 
        AppState.locationEnabled = false;
        Log.d("action", "ac充电");
        break;
      case 2: 
        AppState.locationEnabled = false;
        Log.d("action", "usb充电");
        break;
      }
    }
  }
}
