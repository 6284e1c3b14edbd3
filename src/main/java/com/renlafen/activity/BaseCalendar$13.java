/*
 * Background job that reverse-geocodes a latitude/longitude through the activity's coder, stores
 * the first result's administrative area in AppState.countryName and then asks the activity for
 * weather.
 */
package com.renlafen.activity;

import android.location.Address;

import com.amap.api.search.core.AMapException;
import com.renlafen.common.AppState;

import java.util.List;

class BaseCalendar$13 implements Runnable {
    final BaseCalendar this$0;
    private final double lat;
    private final double lon;

    BaseCalendar$13(BaseCalendar calendar, double lat,
            double lon) {
        this.this$0 = calendar;
        this.lat = lat;
        this.lon = lon;
    }

    public void run() {
        try {
            // Up to three results are requested but only the first is used; an AMapException is
            // swallowed, which leaves the previous country name and skips the weather request.
            List list = this.this$0.coder.getFromLocation(this.lat, this.lon, 3);
            if (list != null) {
                if (list.size() > 0) {
                    AppState.countryName = ((Address) list.get(0))
                            .getAdminArea();
                    this.this$0.getWeatherInfo();
                }
            }
        } catch (AMapException e) {
        }
    }
}
