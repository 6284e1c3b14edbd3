/*
 * Polls every ten seconds while gpsrunflag is true. It fetches weather once a city name is known,
 * and otherwise requests a location when alarmVolumeBoost is on. CoolClock$7$1 ends the loop by
 * clearing the flag and interrupting the sleep.
 */
package com.renlafen.activity;

import android.util.Log;

import com.renlafen.common.AppState;

class CoolClock$8
  implements Runnable
{
  final CoolClock activity;

  CoolClock$8(CoolClock activity) {
    this.activity = activity;
  }

  public void run()
  {
    while (this.activity.gpsrunflag) {
      if ((AppState.notificationEnabled) && (AppState.countryName != null) && (!AppState.countryName.equals(""))) {
        this.activity.getWeatherInfo();
      }
      else if ((AppState.alarmVolumeBoost) && (AppState.notificationEnabled)) {
        this.activity.getLocation();
        Log.e("111111", "clock===" + AppState.latitude + AppState.longitude);
      }

      try {
        Thread.sleep(10000L);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
