/*
 * Background loop that runs while gpsrunflag is true. Every 10 seconds it fetches weather once a
 * region name is known, or otherwise requests a location when both flags allow. Clearing
 * gpsrunflag ends the loop after the current sleep.
 */
package com.renlafen.activity;

import com.renlafen.common.AppState;

class LocationRefreshTask implements Runnable {
	LocationRefreshTask(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void run() {
		while (activity.gpsrunflag) {
			if(AppState.notificationEnabled&&AppState.countryName!=null&&!AppState.countryName.equals("")){
				activity.getWeatherInfo();
			}else if(AppState.alarmVolumeBoost&&AppState.notificationEnabled){
				activity.getLocation();
			}
			try {
				Thread.sleep(10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
