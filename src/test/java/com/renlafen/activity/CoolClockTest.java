package com.renlafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.Launcher;
import com.renlafen.clock.TabBar;
import com.renlafen.bean.YahooWeather;
import com.renlafen.common.AppState;
import com.renlafen.service.WeatherService;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The "default" theme: CoolClock, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class CoolClockTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // loadSettings copies the preferences into AppState once per process: let it run again
        AppState.updatingWeather = false;
        AppState.debugMode = false;
        AppState.currentWeather = new YahooWeather();
        AppState.countryName = "";
        AppState.latitude = null;
        AppState.longitude = null;
        AppState.alarmRingCount = 0;
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().clear()
                .putInt("firstopen", 1).putString("them", "default")
                .putBoolean(AppState.firstOpenKey, false).commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void showsTheTimeAndMarksTodayInTheMonthGrid() throws Exception {
        // 12-hour display, 12:30 on the device clock that android.text.format.Time reads
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putBoolean("fulltime", false).commit();
        SystemClock.setCurrentTimeMillis((12 * 60 + 30) * 60 * 1000L);
        String before = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());
        Activity screen = Launcher.launch(app);
        String after = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());
        assertEquals(CoolClock.class, screen.getClass());

        String time = ((TextView) screen.findViewById(R.id.btnToday)).getText().toString().replace(" ", "");
        assertTrue(time, time.equals(before) || time.equals(after));
        assertEquals("PM", ((TextView) screen.findViewById(R.id.sl6A)).getText().toString());
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(Arrays.asList(today), markedDays((GridView) screen.findViewById(R.id.gv_calendar)));
        assertEquals(7, ((GridView) screen.findViewById(R.id.gv_title)).getAdapter().getCount());
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        ClockArrowTest.putWallpapers(app, "a.png", "b.png");
        Activity screen = Launcher.launch(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.viewFlipper);
        assertEquals(2, flipper.getChildCount());
        assertTrue(((String) flipper.getChildAt(1).getTag()).endsWith("b.png"));
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = ClockArrowTest.putAlarmInTwoDays(app);
        Activity screen = Launcher.launch(app);

        TextView label = (TextView) screen.findViewById(R.id.claltext);
        ClockArrowTest.waitForText(label);
        assertEquals(View.VISIBLE, label.getVisibility());
        int[] days = { R.string.su, R.string.mo, R.string.tu, R.string.we, R.string.th, R.string.fr, R.string.sa };
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        assertEquals(screen.getString(days[c.get(Calendar.DAY_OF_WEEK) - 1]) + " "
                + new SimpleDateFormat("HH:mm").format(at), label.getText().toString());
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void theLastFixBecomesThePlaceAndItsWeatherLine() throws Exception {
        AppState.latitude = 39.9;
        AppState.longitude = 116.4;
        Activity screen = Launcher.launch(app);
        waitForPlace();
        assertEquals("北京市", AppState.countryName);
        assertTrue(weatherRequested(app));

        // screens of earlier tests, whose location loops still run, find no fix to look up again
        AppState.latitude = null;
        AppState.longitude = null;
        weatherArrives();
        TextView city = (TextView) screen.findViewById(R.id.sl1);
        ClockArrowTest.waitForText(city);
        assertEquals("北京市", city.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.sl2)).getText().toString().startsWith("晴"));
    }

    @Test
    public void menuOpensTheSettingsTabs() throws Exception {
        Activity screen = Launcher.launch(app);
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(TabBar.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity screen = Launcher.launch(app);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void swipeUpBrightens() throws Exception {
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putBoolean("slidelight", true).commit();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 50);
        Activity screen = Launcher.launch(app);
        swipeUp(screen);
        assertEquals(150 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    // --- shared with BaseCalendarTest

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

    static void waitForPlace() throws InterruptedException {
        for (int i = 0; i < 40 && AppState.countryName.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What WeatherService stores when the forecast for AppState.countryName arrives. */
    static void weatherArrives() {
        YahooWeather weather = new YahooWeather();
        weather.setCondition("晴");
        weather.setCur("20");
        weather.setMax("25");
        weather.setMin("15");
        AppState.currentWeather = weather;
        AppState.debugMode = true;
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
