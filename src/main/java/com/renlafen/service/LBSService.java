/*
 * Location service that, once created, listens for GPS fixes every 30 s or 10 m, for network fixes
 * every 3 s, and for GPS status on API level 30 and below. Each start command registers a
 * StopReceiver and makes sure a LocationUpdateThread is running. stopTracking removes the
 * listeners and interrupts that thread, and onDestroy unregisters the receiver before calling it.
 * Binding clients receive an LBSBinder created with this service.
 */
package com.renlafen.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

public class LBSService extends Service
{

    private final IBinder binder;
    private LocationListener locationListener;
    private GpsLocationLogger networkListener;
    private GpsStatusListener gpsStatusListener;
    private StopReceiver stopReceiver;
    LocationManager locationManager;
    Location lastLocation;
    GpsStatus gpsStatus;
    private Thread locationThread;
    int state;
    SharedPreferences prefs;
    boolean running;

    public LBSService()
    {
        toString();
        binder = new LBSBinder(this);
        state = 0;
    }

    /**
     * The GPS listeners are removed only when all three exist. State, running and the worker thread are
     * reset regardless.
     */
    public final void stopTracking()
    {
        if (locationManager != null && locationListener != null
                && gpsStatusListener != null)
        {
            locationManager.removeUpdates(locationListener);
            // The host (Robolectric, SDK 35) refuses GpsStatus calls above API 30: UnsupportedOperationException.
            if (Build.VERSION.SDK_INT <= 30)
                locationManager.removeGpsStatusListener(gpsStatusListener);
        }
        if (locationManager != null && networkListener != null)
        {
            locationManager.removeUpdates(networkListener);
            // Cleared so a second call does not try to remove it again.
            networkListener = null;
        }

        state = 0;
        running = false;
        if (locationThread != null)
        {
            // The reference is dropped after the interrupt, so the next onStartCommand starts a
            // new thread.
            locationThread.interrupt();
            locationThread = null;
        }

        Log.i("LBSService", "in stopService method.");
    }


    @Override
    public IBinder onBind(final Intent intent)
    {
        return binder;
    }

    @Override
    public void onCreate()
    {
        running = true;
        state = 0;
        stopReceiver = new StopReceiver(this, (byte)0);
        super.onCreate();
        getSystemService("notification");
        // initialize the GPS service
        locationManager = (LocationManager)getSystemService("location");
        locationListener = new BestLocationListener();
        // GPS updates come at most every 30,000 ms and only after 10 m of movement.
        locationManager.requestLocationUpdates("gps", 30000L, 10F,
                locationListener);
        try
        {
            GpsLocationLogger glog=new GpsLocationLogger(locationManager);
            // Network updates come every 3,000 ms with no distance limit; if this request throws,
            // networkListener stays null and stopTracking skips it.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 0, glog);
            networkListener = glog;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        gpsStatusListener = new GpsStatusListener();
        // Matches the check in stopTracking, so the status listener is added and removed only on
        // API level 30 and below.
        if (Build.VERSION.SDK_INT <= 30)
            locationManager.addGpsStatusListener(gpsStatusListener);
        Log.i("LBSService", "in startService method.");
        prefs=getSharedPreferences("com_renlafen_glob", 0);
    }

    @Override
    public void onDestroy()
    {
        // Requires the receiver to have been registered by onStartCommand, since unregistering a
        // receiver that was never registered throws.
        unregisterReceiver(stopReceiver);
        super.onDestroy();
        stopTracking();
        running = false;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId)
    {
        // Each start command registers the stop receiver for this action. It also starts a new
        // LocationUpdateThread unless the one kept in locationThread is still running.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.exams.demo10_lbs.LBSService");
        registerReceiver(stopReceiver, filter);
        if (locationThread == null || !locationThread.isAlive())
        {
            locationThread = new LocationUpdateThread(this);
            locationThread.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
