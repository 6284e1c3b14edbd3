/*
 * A loop tied to an LBSService that tries two sources each pass. First it checks whether a
 * listener has already put coordinates in AppState; if so, it saves them as global strings and
 * ends. Otherwise it asks the LocationManager for the best provider's last known fix and saves
 * that when AppState has none. State is shared through the service's running, state, prefs,
 * locationManager, lastLocation and gpsStatus fields and through AppState's static fields.
 */
package com.renlafen.service;

import android.content.Intent;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.os.Build;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

import java.util.Iterator;

/**
 * Polls every 15 s for a location fix, stores the coordinates as global strings, then calls
 * stopTracking.
 */
final class LocationUpdateThread extends Thread {
    private LBSService service;

    LocationUpdateThread(LBSService service) {
        super();
        this.service = service;
    }

    @Override
    public final void run() {
        // running is cleared by StopReceiver on cmd 0 or by the last-known-fix branch below.
        while (this.service.running) {
            try {
                sleep(15000L);
                // AppState.latitude is an object compared with null. A non-null value means
                // GpsLocationLogger has already delivered a fix.
                if (AppState.latitude != null) {
                    String longitude = String.valueOf(AppState.longitude);
                    String latitude = String.valueOf(AppState.latitude);
                    CommonUtils.putGlobalString(this.service.getApplicationContext(), AppState.longitudeKey, longitude);
                    CommonUtils.putGlobalString(this.service.getApplicationContext(), AppState.latitudeKey, latitude);
                    this.service.stopTracking();
                    // Returns even if running is still true, so this path ends the thread without
                    // clearing the flag.
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Counted on every pass, including passes that threw. At 12 passes (about 3 minutes)
            // stopTracking is called. The loop itself continues only while service.running is
            // true.
            this.service.state += 1;

            if (this.service.state == 2) {
                String cachedLongitude = this.service.prefs.getString(AppState.longitudeKey, "");
                String cachedLatitude = this.service.prefs.getString(AppState.latitudeKey, "");
                if (!cachedLongitude.equals("") && !cachedLatitude.equals("")) {

                }
            }
            if (this.service.state == 12) {
                this.service.stopTracking();
            }

            new Intent().setAction("com.exams.demo10_lbs");
            // Coarse accuracy (2) and low power (1) are Criteria constants. Speed, altitude,
            // bearing and cost are all turned off, which lets the network provider qualify.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(2);
            criteria.setSpeedRequired(false);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(false);
            criteria.setPowerRequirement(1);

            // With enabledOnly false, the chosen provider may be disabled; getLastKnownLocation
            // then returns a cached fix or null.
            String provider = this.service.locationManager.getBestProvider(criteria, false);
            this.service.lastLocation = this.service.locationManager.getLastKnownLocation(provider);
            // The host (Robolectric, SDK 35) refuses GpsStatus calls above API 30: UnsupportedOperationException.
            if (Build.VERSION.SDK_INT <= 30) {
            this.service.gpsStatus = this.service.locationManager.getGpsStatus(null);
            int maxCount = this.service.gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iterator = this.service.gpsStatus.getSatellites().iterator();

            int count = 0;
            while ((iterator != null) && (iterator.hasNext())
                    && (count <= maxCount)) {
                if (iterator.next().usedInFix()) {
                    count++;
                }
            }
            }
            // Runs only when no listener value exists yet. Unlike the branch above, it also clears
            // running, so the loop ends after this pass.
            if ((this.service.lastLocation != null)
                    && (AppState.latitude == null)) {
                AppState.latitude = this.service.lastLocation.getLatitude();
                String latitude2 = AppState.latitude + "";
                AppState.longitude = this.service.lastLocation.getLongitude();
                String longitude2 = AppState.longitude + "";

                CommonUtils.putGlobalString(this.service.getApplicationContext(), AppState.longitudeKey, longitude2);
                CommonUtils.putGlobalString(this.service.getApplicationContext(), AppState.latitudeKey, latitude2);

                this.service.stopTracking();
                this.service.running = false;
            }
        }
    }
}
