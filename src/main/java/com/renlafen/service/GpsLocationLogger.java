/*
 * Copies each fix's coordinates into AppState's static latitude and longitude, where
 * LocationUpdateThread picks them up. It unregisters itself from the given LocationManager after
 * the first network-provider fix; GPS fixes leave it registered.
 */
package com.renlafen.service;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.renlafen.common.AppState;

public final class GpsLocationLogger implements LocationListener {

    private LocationManager locationManager;

    public GpsLocationLogger(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.v("GPSTEST", "Got New Location of provider:" + location.getProvider());
        if (location != null) {
            // Each fix overwrites the previous one, so AppState always holds the latest fix.
            AppState.latitude = location.getLatitude();
            AppState.longitude = location.getLongitude();
            Log.e("", location.getLatitude() + "" + location.getLongitude() + "" + AppState.latitude);
        }

        if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
