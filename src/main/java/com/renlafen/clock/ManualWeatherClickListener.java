/*
 * Switches the position screen to manual weather mode. It updates the status view and labels,
 * saves autoweather "false", and reloads the saved manual locations from the "mullocation"
 * preference when that preference is present.
 */
package com.renlafen.clock;

import android.graphics.Color;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.MualLocationBean;
import com.renlafen.common.AppState;

final class ManualWeatherClickListener implements View.OnClickListener {
	private ClockPosition position;
	
	ManualWeatherClickListener(ClockPosition c) {
		position = c;
	}

	public final void onClick(View v) {
		position.handleLocationDisable();
		position.gpsStatusView.setVisibility(View.VISIBLE);
		position.autoLabel.setTextColor(Color.GRAY);
		position.manualLabel.setTextColor(Color.BLACK);
		AppState.alarmVolumeBoost = false;
		CommonUtils.putGlobalString(position, "autoweather", "false");
		// The text "null" is the default used to mean that nothing is saved, so a stored value
		// that equals "null" is also skipped.
		String strJson = position.prefs.getString("mullocation", "null");

		if(!strJson.equals("null")){
			MualLocationBean bean = new MualLocationBean();
				// initWithJsonStr builds the bean from the saved JSON. Its result is cast back to
				// MualLocationBean before the locations are read.
				bean = (MualLocationBean) bean.initWithJsonStr(strJson);	
				position.locations = bean.getLocations();
								
				// When the saved JSON yields no locations, the screen keeps its current list.
				if(position.locations!=null){
					position.setLocations(position.locations);
				}
				
		}
        

	}
}
