/*
 * Background job that reverse-geocodes a latitude/longitude with a platform Geocoder created on
 * each run, stores the administrative area in AppState.countryName and then requests weather for
 * it.
 */
package com.renlafen.activity;

import android.location.Address;
import android.location.Geocoder;

import com.renlafen.common.AppState;

import java.io.IOException;
import java.util.List;

class BaseCalendar$14 implements Runnable {
    final BaseCalendar this$0;
    private final double lat;
    private final double lon;

    BaseCalendar$14(BaseCalendar calendar, double lat,
            double lon) {
        this.this$0 = calendar;
        this.lat = lat;
        this.lon = lon;
    }

    public void run() {
        Geocoder geocoder;
        try {
            geocoder = new Geocoder(this.this$0);
            List list = geocoder.getFromLocation(this.lat,
                    this.lon, 1);
            // A null or empty result, or an IOException such as a network failure, leaves
            // AppState.countryName unchanged and skips the weather request.
            if (list != null && list.size() > 0) {
                AppState.countryName = ((Address) list.get(0)).getAdminArea();
                this.this$0.getWeatherInfo();
            }

        } catch (IOException e) {
        }
    }
}
