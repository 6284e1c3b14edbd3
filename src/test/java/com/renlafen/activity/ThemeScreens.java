package com.renlafen.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.Launcher;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.ClockBean;
import com.renlafen.bean.YahooWeather;
import com.renlafen.common.AppState;
import com.renlafen.service.WeatherService;
import com.renlafen.stub.WeatherServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests of the theme screens (CoolClockTest, BaseCalendarTest, ClockArrowTest, CurioClockTest,
 * CustomClockTest) share. As a rule it starts every test in UTC on a later start (not the first run) on one theme,
 * launches the screens through the start chain, and destroys them after the test. Its static helpers store what the
 * screens show and read what they show.
 *
 * @param <S> what the screen that the start chain reaches is cast to
 */
final class ThemeScreens<S extends Activity> extends ExternalResource {

    private final String theme;
    private final Class<S> type;
    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private final List<S> screens = new ArrayList<S>();

    ThemeScreens(String theme, Class<S> type) {
        this.theme = theme;
        this.type = type;
    }

    @Override
    protected void before() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // loadSettings copies the preferences into AppState once per process: let it run again
        AppState.updatingWeather = false;
        AppState.debugMode = false;
        AppState.alarmRingCount = 0;
        AppState.locationEnabled = true; // on the battery
        // no weather, place or location fix of an earlier test
        AppState.currentWeather = new YahooWeather();
        AppState.countryName = "";
        AppState.cityName = "";
        AppState.locationReady = false;
        AppState.latitude = null;
        AppState.longitude = null;
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().clear()
                .putInt("firstopen", 1).putString("them", theme)
                .putBoolean(AppState.firstOpenKey, false).commit();
    }

    @Override
    protected void after() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
        // ends the screens' tick and location threads, which would otherwise outlive the test
        for (S screen : screens) {
            ReflectionHelpers.callInstanceMethod(screen, "onDestroy");
        }
    }

    /** Starts the app (Launcher.launch) and returns the screen reached; it is destroyed after the test. */
    S launch() throws Exception {
        S screen = type.cast(Launcher.launch(app));
        screens.add(screen);
        return screen;
    }

    // --- what the screens show

    /** Writes the named images to the cache and selects them as the wallpapers of "mybc". */
    static void putWallpapers(Context app, String... names) throws Exception {
        List<String> paths = new ArrayList<String>();
        for (String name : names) {
            File file = new File(app.getCacheDir(), name);
            FileOutputStream out = new FileOutputStream(file);
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            paths.add(file.getPath());
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BcImageBean bc = new BcImageBean();
        bc.setFileNameList(paths);
        bc.setSelectList(paths);
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putString("mybc", bc.toJsonStr()).commit();
    }

    /** Stores one open one-shot alarm two days ahead in "clockitem" and returns its time. */
    static long putAlarmInTwoDays(Context app) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 2);
        at.set(Calendar.HOUR_OF_DAY, 7);
        at.set(Calendar.MINUTE, 45);
        ClockSetParam alarm = new ClockSetParam();
        alarm.clockID = 1;
        alarm.timeString = at.getTimeInMillis();
        alarm.isReClock = new int[0];
        List<ClockSetParam> items = new ArrayList<ClockSetParam>();
        items.add(alarm);
        ClockBean bean = new ClockBean();
        bean.setClockItem(items);
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putString("clockitem", bean.toJsonStr()).commit();
        return at.getTimeInMillis();
    }

    /** A Chinese locale, so that AMap's geocoder (its stand-in) names the place, and a last GPS fix in Beijing. */
    static void lastFixInBeijing(Context app) {
        Locale.setDefault(Locale.CHINA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.95);
        fix.setLongitude(116.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The platform geocoder, answering every position with one place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setAdminArea("北京市");
            place.setLocality("北京");
            return Collections.singletonList(place);
        }
    }

    // --- what the screens do and show

    /** The screens tick on their own timer threads: let the main looper run their ticks. */
    static void waitForText(TextView label) throws InterruptedException {
        for (int i = 0; i < 40 && label.getText().toString().trim().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void waitForPlace() throws InterruptedException {
        for (int i = 0; i < 40 && AppState.countryName.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether WeatherService gets started (the geocoding threads start it) within 4 s. */
    static boolean weatherRequested(Context app) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            for (Intent started; (started = shadowOf((Application) app).getNextStartedService()) != null; ) {
                if (started.getComponent().getClassName().equals(WeatherService.class.getName())) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    /**
     * Once the screen has found its place and started WeatherService, runs the service against WeatherServer; the
     * ticks that the screen queues meanwhile (after what it queued before, e.g. CustomClock's address line) then
     * find the weather.
     */
    static void weatherArrives(Context app) throws Exception {
        waitForPlace();
        if (!weatherRequested(app)) {
            return;
        }
        WeatherServer server = WeatherServer.start();
        server.pointAppHere();
        // create() lets the main looper run what is queued so far
        IntentServiceController<WeatherService> service = Robolectric.buildIntentService(WeatherService.class).create();
        Thread.sleep(1100);
        service.handleIntent();
        server.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen tick (8 s at most) until the flipper shows another wallpaper than the first. */
    static void waitForFlip(ViewFlipper flipper) throws InterruptedException {
        for (int i = 0; i < 80 && flipper.getDisplayedChild() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String weekday(Context context, long at) {
        int[] names = { R.string.cal_sunday, R.string.cal_monday, R.string.cal_tuesday, R.string.cal_wednesday,
                R.string.cal_thursday, R.string.cal_friday, R.string.cal_saturday };
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        return context.getString(names[c.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    static float toDegrees(Activity screen, int hand) {
        return ((RotateAnimation) screen.findViewById(hand).getAnimation()).getmToDegrees();
    }

    /** The day numbers drawn in red by the month grid's adapter. */
    static List<String> redDays(GridView grid) {
        List<String> red = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView day = (TextView) ((ViewGroup) grid.getAdapter().getView(i, null, grid)).getChildAt(0);
            if (day.getCurrentTextColor() == Color.RED) {
                red.add(day.getText().toString());
            }
        }
        return red;
    }

    /** The day numbers of the cells that the month grid's adapter gives a marker background. */
    static List<String> markedDays(GridView grid) {
        List<String> marked = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ViewGroup cell = (ViewGroup) grid.getAdapter().getView(i, null, grid);
            Drawable background = cell.getBackground();
            if (background != null && !(background instanceof ColorDrawable)) {
                marked.add(((TextView) cell.getChildAt(0)).getText().toString());
            }
        }
        return marked;
    }

    /** A drag from the lower to the upper part of the screen. */
    static void swipeUp(Activity screen) {
        long t = SystemClock.uptimeMillis();
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, height * 0.9f, 0));
        screen.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, height * 0.2f, 0));
    }
}
