/*
 * Runnable that reverse-geocodes the coordinates with the platform Geocoder and asks for one
 * result. On success it stores that result's admin area in AppState.countryName and calls
 * getWeatherInfo. An IOException or an empty list leaves the name unchanged and fetches nothing.
 */
package com.renlafen.activity;

import android.location.Address;
import android.location.Geocoder;

import com.renlafen.common.AppState;

import java.io.IOException;
import java.util.List;

class GeocoderTask implements Runnable {
	GeocoderTask(ClockArrow activity, double latitude, double longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	private final ClockArrow activity;
	private final double latitude;
	private final double longitude;

	@Override
	public void run() {
		Geocoder geocoder = new Geocoder(activity);
		try {
			List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
			if (list != null && list.size()>0) {
				AppState.countryName=list.get(0).getAdminArea();
				activity.getWeatherInfo();
			}
		} catch (IOException e) {}
	}
}
