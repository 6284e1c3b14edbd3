/*
 * Handles a tap on the automatic location option. It checks whether the GPS provider is enabled
 * and stores the answer in AppState.mapShown. When GPS is on, it fetches the position if none is
 * known yet, switches the labels to automatic, clears the stored country, city and location list,
 * and saves autoweather "true". When GPS is off, it shows a dialog and saves a different
 * autoweather value.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class GpsEnableClickListener implements View.OnClickListener {
	private ClockPosition position;
	
	GpsEnableClickListener(ClockPosition c) {
		position = c;
	}

	public final void onClick(View v) {	
        LocationManager locationManager = 
        	(LocationManager) position.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = 
        	locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        
        // The GPS provider state is read at each tap, so turning GPS on in system settings takes
        // effect on the next tap.
        AppState.mapShown = 	gpsProvider == true;
       
        if (AppState.mapShown) {
        	// A lookup starts only when no latitude is cached, so a known position is reused.
        	if (AppState.latitude == null) {
            	position.updateLatLongCityINfo();
        	}
       		
            position.gpsStatusView.setVisibility(View.GONE);
            position.autoLabel.setTextColor(Color.BLACK);
            position.manualLabel.setTextColor(Color.GRAY);
        	// The country and city are cleared so that no manually chosen place remains once
        	// automatic mode is on.
        	AppState.countryName = "";
        	AppState.cityName = "";
        	
        	position.clearLocations();
        	AppState.alarmVolumeBoost = true;
        	CommonUtils.putGlobalString(position, "autoweather", "true");
        } else {
        	// The dialog's OK button has a null listener, so it only closes the dialog.
        	new AlertDialog.Builder(position).setTitle(R.string.GPSDisableTitle)
					.setMessage(R.string.GPSDisableText)
					.setPositiveButton(R.string.OK, null).create().show();
        	CommonUtils.putGlobalString(position, "autoweather", "flase");
        }
    }
	
}
