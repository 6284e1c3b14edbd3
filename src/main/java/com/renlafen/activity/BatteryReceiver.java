/*
 * Broadcast receiver that sets the shared AppState.locationEnabled flag from battery broadcasts.
 * The flag is false while the battery is charging or plugged into AC or USB, and true otherwise.
 * ClockUpdateHandler reads this flag to choose which pair of intervals drives weather refresh and
 * wake-lock release.
 */
package com.renlafen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import com.renlafen.common.AppState;

class BatteryReceiver extends BroadcastReceiver {
	BatteryReceiver(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		Intent.ACTION_BATTERY_CHANGED.equals(action);
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);

		if(status == BatteryManager.BATTERY_STATUS_CHARGING){
			AppState.locationEnabled=false;
			Log.d("action","充电");
		}else{
			AppState.locationEnabled=true;
			Log.d("action","电池");
		}
		if(AppState.locationEnabled){
			// When the plugged extra is missing it defaults to AC, which also clears the flag.
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
			switch(plugged){
				case BatteryManager.BATTERY_PLUGGED_AC:
					AppState.locationEnabled=false;
					Log.d("action","ac充电");
					break;
				case BatteryManager.BATTERY_PLUGGED_USB:
					AppState.locationEnabled=false;
					Log.d("action","usb充电");
					break;
			}
		}
	}
}
