/*
 * Background job that reverse-geocodes a latitude and longitude with the platform Geocoder, taking
 * one result. When a result comes back, its admin area becomes AppState.countryName and the
 * activity refreshes weather.
 */
package com.renlafen.activity;

import android.location.Address;
import android.location.Geocoder;

import com.renlafen.common.AppState;

import java.io.IOException;
import java.util.List;

class CoolClock$17
  implements Runnable
{
  final CoolClock clock;
  private final double lat;
  private final double lon;

  CoolClock$17(CoolClock paramCoolClock, double paramDouble1, double paramDouble2)
  {
    this.clock = paramCoolClock;
    this.lat = paramDouble1;
    this.lon = paramDouble2;
  }
  
  public void run()
  {
    // Any exception, I/O or other, ends the job quietly and leaves countryName unchanged.
    try
    {
      List<Address> localList = new Geocoder(this.clock).getFromLocation(this.lat, this.lon, 1);
      if (localList.size() > 0)
      {
        AppState.countryName = localList.get(0).getAdminArea();
        this.clock.getWeatherInfo();
      }
      return;
    }
    catch (IOException localIOException)
    {
      return;
    }
    catch (Exception localException) {}
  }
}
