package com.renlafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renlafen.Launcher;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "LCD" theme: BaseCalendar, built in code, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class BaseCalendarTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // loadSettings copies the preferences into AppState once per process: let it run again
        AppState.updatingWeather = false;
        AppState.debugMode = false;
        AppState.countryName = "";
        AppState.latitude = null;
        AppState.longitude = null;
        AppState.alarmRingCount = 0;
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().clear()
                .putInt("firstopen", 1).putString("them", "LCD")
                .putBoolean(AppState.firstOpenKey, false).commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void showsTheTimeAndMarksTodayInTheMonthGrid() throws Exception {
        // 12-hour display, 12:30 (noon: PM) on the device clock that android.text.format.Time reads
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putBoolean("fulltime", false).commit();
        SystemClock.setCurrentTimeMillis((12 * 60 + 30) * 60 * 1000L);
        String before = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());
        BaseCalendar screen = (BaseCalendar) Launcher.launch(app);
        String after = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());

        String time = screen.btnToday.getText().toString().replace(" ", "");
        assertTrue(time, time.equals(before) || time.equals(after));
        assertEquals("PM", ((TextView) screen.findViewById(3)).getText().toString().trim());
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(Arrays.asList(today), CoolClockTest.markedDays((GridView) screen.findViewById(6)));
        assertEquals(7, ((GridView) screen.findViewById(5)).getAdapter().getCount());
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        ClockArrowTest.putWallpapers(app, "a.png", "b.png");
        BaseCalendar screen = (BaseCalendar) Launcher.launch(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, screen.viewFlipper.getChildCount());
        assertTrue(((String) screen.viewFlipper.getChildAt(1).getTag()).endsWith("b.png"));
        assertEquals(screen.layBackground, screen.viewFlipper.getParent());
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = ClockArrowTest.putAlarmInTwoDays(app);
        BaseCalendar screen = (BaseCalendar) Launcher.launch(app);

        ClockArrowTest.waitForText(screen.clarmText);
        assertEquals(View.VISIBLE, screen.clarmText.getVisibility());
        assertEquals(ClockArrowTest.weekday(screen, at) + " " + new SimpleDateFormat("HH:mm").format(at),
                screen.clarmText.getText().toString());
        assertEquals(View.VISIBLE, screen.baseclarm.getVisibility());
    }

    @Test
    @Config(shadows = CoolClockTest.PlaceGeocoder.class)
    public void theLastFixBecomesThePlaceOfTheLocationLine() throws Exception {
        AppState.latitude = 39.9;
        AppState.longitude = 116.4;
        BaseCalendar screen = (BaseCalendar) Launcher.launch(app);
        CoolClockTest.waitForPlace();
        ClockArrowTest.waitForText(screen.txtLoctaion);
        assertEquals("北京", screen.txtLoctaion.getText().toString());
        assertEquals("北京市", AppState.countryName);
        assertTrue(CoolClockTest.weatherRequested(app));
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
        CoolClockTest.swipeUp(screen);
        assertEquals(150 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
