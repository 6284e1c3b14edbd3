package com.renlafen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;
import com.renlafen.Launcher;
import com.renlafen.R;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.StartActivity;
import com.renlafen.alarmclock.WeathrtRemindAlart;
import com.renlafen.bean.MualLocation;
import com.renlafen.bean.MualLocationBean;
import com.renlafen.bean.YahooWeather;
import com.renlafen.common.AppState;
import com.renlafen.stub.WeatherServer;
import java.util.Arrays;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
    private WeatherServer server;
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start();
        server.pointAppHere();
        AppState.updatingWeather = false;
        AppState.countryName = "";
        AppState.cityName = "";
        AppState.latitude = AppState.longitude = null;
        AppState.debugMode = false;
        AppState.currentWeather = new YahooWeather();
        prefs.edit().putInt("firstopen", 1).putString("them", "default").commit();
    }

    @After
    public void tearDown() {
        server.stop();
        Locale.setDefault(locale);
    }

    /** Runs the WeatherService that the screen started, then lets the screen's clock tick once. */
    private void runWeatherService() throws Exception {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                System.out.println("DBG started " + next);
                if (next.getComponent().getClassName().equals(WeatherService.class.getName())) {
                    started = next;
                }
            }
        }
        assertNotNull(started);
        Robolectric.buildIntentService(WeatherService.class, started).create().handleIntent();
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedCityWeatherShowsOnTheThemeScreenInCelsiusAndInFahrenheit() throws Exception {
        MualLocation beijing = new MualLocation();
        beijing.setCityName("Beijing");
        beijing.setCityCode("2151330");
        beijing.setIsCheck(1);
        MualLocationBean list = new MualLocationBean();
        list.setLocations(Arrays.asList(beijing));
        prefs.edit().putString("autoweather", "false").putString("mullocation", list.toJsonStr())
                .putInt("weatherunit", 0).commit();

        Activity screen = Launcher.launch(app);
        assertTrue(screen instanceof CoolClock);
        System.out.println("DBG country=" + AppState.countryName + " city=" + AppState.cityName + " notif=" + AppState.notificationEnabled + " auto=" + AppState.alarmVolumeBoost);
        runWeatherService();
        assertEquals("Beijing", text(screen, R.id.sl1));
        assertEquals("晴 最高:6° 最低:-4°", text(screen, R.id.sl2));
        assertEquals("3°", text(screen, R.id.sl2b));

        prefs.edit().putInt("weatherunit", 1).commit();
        AppState.updatingWeather = false;
        screen = Launcher.launch(app);
        runWeatherService();
        assertEquals("晴 最高:43° 最低:25°", text(screen, R.id.sl2));
        assertEquals("37°", text(screen, R.id.sl2b));
    }

    @Test
    public void reminderAlarmPostsTheWeatherAndOpensTheReminderScreen() throws Exception {
        Locale.setDefault(Locale.CHINA);
        Robolectric.buildActivity(StartActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()
                    .equals(WeatherRemindReceiver.class.getName())) {
                reminder = alarm;
            }
        }
        reminder.operation.send();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1014);
        assertNotNull(n);
        System.out.println(n.extras.getCharSequence(Notification.EXTRA_TEXT));
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeathrtRemindAlart.class.getName(), shown.getComponent().getClassName());
        System.out.println(shown.getExtras());
    }

    @Test
    public void locationFixIsSaved() throws Exception {
        LBSService service = Robolectric.buildService(LBSService.class).create().startCommand(0, 1).get();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("appstate " + AppState.latitude);
        for (int i = 0; i < 200 && prefs.getString("lati", "").isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals("31.2", prefs.getString("lati", ""));
        assertEquals("121.5", prefs.getString("Loni", ""));
    }
}
