/*
 * Runs the weather path end to end against a local WeatherServer stub that the app is pointed at.
 * StartActivity's splash hands on to a theme screen, the theme screen starts WeatherService, and
 * the service's result is drawn into the screen's weather lines. Tests cover a picked city in both
 * units, a city looked up by name, a located place named by the geocoder, and the settings screens
 * read back at start. They also cover the reminder alarm's notification and alert screen, and
 * LBSService saving a network fix. AppState statics and preferences are reset before each test,
 * and each theme screen built by launch is torn down afterwards.
 */
package com.renlafen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.renlafen.R;
import com.renlafen.activity.StartActivity;
import com.renlafen.alarmclock.WeathrtRemindAlart;
import com.renlafen.bean.MualLocation;
import com.renlafen.bean.MualLocationBean;
import com.renlafen.bean.YahooWeather;
import com.renlafen.clock.ClockupdateWeather;
import com.renlafen.clock.WeatherSet;
import com.renlafen.common.AppState;
import com.renlafen.stub.WeatherServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
    private final Locale locale = Locale.getDefault();
    private WeatherServer server;
    /**
     * Theme screens built by launch(), kept so that tearDown can end each one.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh stub server, and pointAppHere directs the app's weather requests
        // to it.
        server = WeatherServer.start();
        server.pointAppHere();
        // These AppState fields are static, so each test clears them before the app reads them.
        AppState.updatingWeather = false;
        AppState.countryName = "";
        AppState.cityName = "";
        AppState.latitude = AppState.longitude = null;
        AppState.debugMode = false;
        AppState.currentWeather = new YahooWeather();
        // The stored first-open flag and theme are fixed here so that each launch reaches the same
        // theme screen.
        prefs.edit().putInt("firstopen", 1).putString("them", "default").commit();
    }

    @After
    public void tearDown() {
        // a theme screen ticks on its own thread until it is destroyed
        for (ActivityController<? extends Activity> screen : screens) {
            // Each controller goes through pause and stop before destroy, following the activity
            // lifecycle.
            screen.pause().stop().destroy();
        }
        server.stop();
        // Tests that switch to Locale.CHINA get the original locale back here.
        Locale.setDefault(locale);
    }

    /** Starts the app as Launcher.launch does and returns the theme screen that its splash hands on to. */
    private Activity launch() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper's clock by two seconds lets the splash's posted hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(start).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        screens.add(screen);
        return screen.get();
    }

    private static View row(ListView list, int i) {
        // Measures the list at 480 wide and up to 4000 tall and lays it out, so that child views
        // exist for the rows that fit before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i);
    }

    private static void click(ListView list, int i) {
        list.performItemClick(row(list, i), i, i);
    }

    /** The switch that row i shows: the adapter gives both of its switch views the row's position as id. */
    private static View visibleSwitch(ListView list, int i) {
        ViewGroup row = (ViewGroup) row(list, i);
        for (int c = 0; c < row.getChildCount(); c++) {
            // Returns the first visible child whose id equals i, or null if there is none.
            if (row.getChildAt(c).getId() == i && row.getChildAt(c).getVisibility() == View.VISIBLE) {
                return row.getChildAt(c);
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the WeatherService that the theme screen starts, then lets the screen's clock tick. */
    private void runWeatherService() throws Exception {
        Intent started = null;
        // Polls up to 250 times at 20 ms intervals, about five seconds. Each round drains every
        // queued started service and keeps the WeatherService intent.
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent().getClassName().equals(WeatherService.class.getName())) {
                    started = next;
                }
            }
        }
        assertNotNull(started);
        // The intent service is only created here; handleIntent is called by hand below, so its
        // work runs on the test thread.
        IntentServiceController<WeatherService> service = Robolectric.buildIntentService(WeatherService.class, started).create();
        // the screen's clock thread queues a tick each second; the ticks queued by then draw the weather line
        Thread.sleep(1100);
        service.handleIntent();
        // Idling then runs the queued ticks and anything the service posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a manual city list holding one picked city, as ClockPosition does. */
    private void pickCity(String name, String code) {
        MualLocation city = new MualLocation();
        city.setCityName(name);
        city.setCityCode(code);
        city.setIsCheck(1);
        MualLocationBean list = new MualLocationBean();
        list.setLocations(Arrays.asList(city));
        // The city list is saved as JSON under mullocation, and autoweather is saved as the string
        // false.
        prefs.edit().putString("autoweather", "false").putString("mullocation", list.toJsonStr()).commit();
    }

    @Test
    public void pickedCityWeatherShowsInCelsiusAndAfterTheUnitSwitchInFahrenheit() throws Exception {
        pickCity("Beijing", "2151330");
        Activity screen = launch();
        runWeatherService();
        assertEquals("Beijing", text(screen, R.id.sl1));
        assertEquals("晴 最高:6° 最低:-4°", text(screen, R.id.sl2));
        assertEquals("3°", text(screen, R.id.sl2b));

        WeatherSet set = Robolectric.buildActivity(WeatherSet.class).setup().get();
        // Row 3 of the weather list opens the unit dialog, and item 1 stores weatherunit 1.
        click((ListView) set.findViewById(R.id.weatherList), 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, prefs.getInt("weatherunit", 0));

        // Launching again picks up the new unit. The expected figures are the Celsius ones
        // converted and rounded: 6° is 42.8, shown as 43; -4° is 24.8, shown as 25; and 3° is
        // 37.4, shown as 37.
        screen = launch();
        runWeatherService();
        assertEquals("晴 最高:43° 最低:25°", text(screen, R.id.sl2));
        assertEquals("37°", text(screen, R.id.sl2b));
    }

    @Test
    public void cityTypedByHandIsLookedUpByItsNameAfterARestart() throws Exception {
        // With an empty code the city's name is the only key, so the service must look it up by
        // name; the resulting code lands in AppState.cityName.
        pickCity("Shanghai", "");
        Activity screen = launch();
        runWeatherService();
        assertEquals("2151849", AppState.cityName);
        assertEquals("阴 最高:12° 最低:6°", text(screen, R.id.sl2));
    }

    @Test
    public void locatedPlaceIsNamedByTheGeocoderAndItsWeatherShown() throws Exception {
        Locale.setDefault(Locale.CHINA);
        // The GPS fix is simulated before launch, so a location is already available when the
        // screen starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.95);
        fix.setLongitude(116.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        Activity screen = launch();
        runWeatherService();
        // In the Chinese locale the geocoder names the place 北京, and the lookup gives the same
        // code as the picked Beijing.
        assertEquals("北京", text(screen, R.id.sl1));
        assertEquals("2151330", AppState.cityName);
        assertEquals("晴 最高:6° 最低:-4°", text(screen, R.id.sl2));
    }

    @Test
    public void weatherSwitchesAndUpdateIntervalsAreSavedAndReadAtStart() throws Exception {
        WeatherSet set = Robolectric.buildActivity(WeatherSet.class).setup().get();
        ListView list = set.findViewById(R.id.weatherList);
        // Turning off switches 2 and 0 is saved at once to preferences, and afterwards the list
        // holds a single row.
        visibleSwitch(list, 2).performClick();
        assertFalse(prefs.getBoolean("viewcity", true));
        visibleSwitch(list, 0).performClick();
        assertFalse(prefs.getBoolean("viewlocation", true));
        assertEquals(1, list.getCount());

        // The extra list's first row starts ClockupdateWeather for a result, and each of its two
        // lists opens a choice dialog.
        click((ListView) set.findViewById(R.id.weatherExtraList), 0);
        Intent intent = shadowOf(set).getNextStartedActivityForResult().intent;
        ClockupdateWeather update = Robolectric.buildActivity(ClockupdateWeather.class, intent).setup().get();
        click((ListView) update.findViewById(R.id.listview), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click((ListView) update.findViewById(R.id.listview_second), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);

        // These four fields are first set to the opposite values, so the assertions show that
        // StartActivity overwrote them from the saved settings.
        AppState.celsiusEnabled = AppState.notificationEnabled = true;
        AppState.snoozeCount = AppState.clockStyleIndex = 0;
        Robolectric.buildActivity(StartActivity.class).setup();
        assertFalse(AppState.celsiusEnabled);
        assertFalse(AppState.notificationEnabled);
        // The chosen items come back as seconds: 600 from the first dialog and 7200 from the
        // second.
        assertEquals(600, AppState.snoozeCount);
        assertEquals(7200, AppState.clockStyleIndex);
    }

    @Test
    public void reminderAlarmPostsTheWeatherAndOpensTheReminderScreen() throws Exception {
        Locale.setDefault(Locale.CHINA);
        // Starting StartActivity schedules the alarms that are searched below.
        Robolectric.buildActivity(StartActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Fires the first scheduled alarm aimed at WeatherRemindReceiver by sending its
        // PendingIntent.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()
                    .equals(WeatherRemindReceiver.class.getName())) {
                alarm.operation.send();
                break;
            }
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for notification 1014 for about five seconds, idling the looper so that posted
        // work can run.
        for (int i = 0; i < 250 && shadowOf(manager).getNotification(1014) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification notification = shadowOf(manager).getNotification(1014);
        // The notification text starts with the city name followed by a space.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                .startsWith("北京 "));

        // The receiver also starts WeathrtRemindAlart, and the started intent carries the weather
        // values as extras.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeathrtRemindAlart.class.getName(), shown.getComponent().getClassName());
        Activity alert = Robolectric.buildActivity(WeathrtRemindAlart.class, shown).setup().get();
        assertEquals("北京", text(alert, R.id.city));
        assertEquals("晴", text(alert, R.id.daypho));
        assertEquals("3º", text(alert, R.id.curtem));
        assertEquals("6", text(alert, R.id.maxtem));
        assertEquals("-4", text(alert, R.id.mintem));
        assertEquals("北风", text(alert, R.id.winddirec));
        assertEquals("3级", text(alert, R.id.winddiforce));
        assertEquals("25%", text(alert, R.id.humdity));
        // The alert intent carries eleven extras in all.
        assertEquals(11, shown.getExtras().size());
    }

    @Test
    public void networkLocationFixIsSaved() throws Exception {
        // The service is started before the network provider is enabled and the fix is simulated.
        Robolectric.buildService(LBSService.class).create().startCommand(0, 1);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the location callback; the save is polled for up to 200 rounds of 100
        // ms, about twenty seconds.
        for (int i = 0; i < 200 && prefs.getString("lati", "").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The coordinates are stored as strings under lati and Loni.
        assertEquals("31.2", prefs.getString("lati", ""));
        assertEquals("121.5", prefs.getString("Loni", ""));
    }
}
