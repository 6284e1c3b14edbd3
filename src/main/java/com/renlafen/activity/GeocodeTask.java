/*
 * Runnable that reverse-geocodes the coordinates through the activity's coder and asks for up to
 * three results. It stores the first result's admin area as AppState.countryName, then requests
 * weather. A failed lookup or an empty list changes nothing.
 */
package com.renlafen.activity;

import android.location.Address;

import com.amap.api.search.core.AMapException;
import com.renlafen.common.AppState;

import java.util.List;

class GeocodeTask implements Runnable {
	GeocodeTask(ClockArrow activity, double latitude, double longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	private final ClockArrow activity;
	private final double latitude;
	private final double longitude;

	@Override
	public void run() {
		try {
			List<Address> list=activity.coder.getFromLocation(latitude,longitude, 3);
			if(list!=null&&list.size()>0){
				AppState.countryName=list.get(0).getAdminArea();
				activity.getWeatherInfo();
			}
		}catch (AMapException e) {}
	}
}
