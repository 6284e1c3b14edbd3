/*
 * Background job that reverse-geocodes a latitude and longitude with the activity's coder, asking
 * for up to 3 results. It stores the admin area of the first result in AppState.countryName and
 * then asks the activity to refresh weather.
 */
package com.renlafen.activity;

import android.location.Address;
import android.util.Log;

import com.amap.api.search.core.AMapException;
import com.renlafen.common.AppState;

import java.util.List;
import java.util.Locale;

class CoolClock$15
  implements Runnable
{
  final CoolClock clock;
  private final double lat;
  private final double lon;

  CoolClock$15(CoolClock paramCoolClock, double paramDouble1, double paramDouble2)
  {
    this.clock = paramCoolClock;
    this.lat = paramDouble1;
    this.lon = paramDouble2;
  }
  
  public void run()
  {
    try
    {
      List<Address> localList = this.clock.coder.getFromLocation(this.lat, this.lon, 3);
      // A null or empty result stores nothing and skips the weather refresh, so countryName keeps
      // its earlier value; an AMapException is swallowed the same way.
      if ((localList != null) && (localList.size() > 0))
      {
        AppState.countryName = localList.get(0).getAdminArea();
        Log.e("", "pm2.5====" + String.valueOf(AppState.countryName).toLowerCase(Locale.ENGLISH));
        this.clock.getWeatherInfo();
      }
    }
    catch (AMapException localAMapException) {}
  }
}
