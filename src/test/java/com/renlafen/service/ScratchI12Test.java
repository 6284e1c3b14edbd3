package com.renlafen.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;
import com.renlafen.stub.WeatherServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchI12Test {
    @Test
    public void probe() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        System.out.println("gps enabled " + lm.isProviderEnabled("gps") + " net " + lm.isProviderEnabled("network"));
        System.out.println("net connected " + CommonUtils.isNetworkConnected(app) + " wifi " + CommonUtils.isWifiConnected(app));
        try { System.out.println("gpsstatus " + lm.getGpsStatus(null)); } catch (Throwable t) { System.out.println("gpsstatus threw " + t); }
        System.out.println("best " + lm.getBestProvider(new android.location.Criteria(), false));
        WeatherServer server = WeatherServer.start();
        server.pointAppHere();
        AppState.countryName = "Beijing";
        AppState.cityName = "";
        AppState.tipsEnabled = true;
        Robolectric.buildIntentService(WeatherService.class, new android.content.Intent()).create().handleIntent();
        System.out.println("city " + AppState.cityName + " cur " + AppState.currentWeather.getCur() + " " + AppState.currentWeather.getMax(app) + " " + AppState.currentWeather.getMin(app) + " " + AppState.currentWeather.getCondition() + " debug " + AppState.debugMode);
        AppState.tipsEnabled = false;
        Robolectric.buildIntentService(WeatherService.class, new android.content.Intent()).create().handleIntent();
        System.out.println("city " + AppState.cityName + " cur " + AppState.currentWeather.getCur() + " " + AppState.currentWeather.getMax(app) + " " + AppState.currentWeather.getMin(app) + " " + AppState.currentWeather.getCondition());
        server.stop();
    }
}
