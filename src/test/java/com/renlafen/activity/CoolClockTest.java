/*
 * Tests the "default" theme screen, CoolClock, which the ThemeScreens rule reaches through the
 * start chain. Each test writes preferences, settings, the device clock, alarm items or AppState
 * fields, then calls screens.launch() and checks views by R.id or CoolClock's fields. The checks
 * cover the time and month grid, the slideshow, the next-alarm label (including a case with a
 * snoozed alarm), the place and its weather, the Menu and Back keys, swipe brightness and the wake
 * lock on the charger. Two local helpers check the alarm label and place weather into AppState.
 */
package com.renlafen.activity;

import static com.renlafen.activity.ThemeScreens.markedDays;
import static com.renlafen.activity.ThemeScreens.putAlarmInTwoDays;
import static com.renlafen.activity.ThemeScreens.putWallpapers;
import static com.renlafen.activity.ThemeScreens.swipeUp;
import static com.renlafen.activity.ThemeScreens.waitForPlace;
import static com.renlafen.activity.ThemeScreens.waitForText;
import static com.renlafen.activity.ThemeScreens.weatherRequested;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.ClockBean;
import com.renlafen.clock.TabBar;
import com.renlafen.bean.YahooWeather;
import com.renlafen.common.AppState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "default" theme: CoolClock, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class CoolClockTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The rule starts the "default" theme, so everything a test writes before launch() is in place
     * when the screen starts.
     */
    @Rule
    public final ThemeScreens<Activity> screens = new ThemeScreens<>("default", Activity.class);

    @Test
    public void showsTheTimeAndMarksTodayInTheMonthGrid() throws Exception {
        // 12-hour display, 12:30 on the device clock that android.text.format.Time reads
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putBoolean("fulltime", false).commit();
        // 750 minutes, which is 45,000,000 ms, is 12:30 of the clock's first day. With "fulltime"
        // false, "hh" renders the hour 12 as "12".
        SystemClock.setCurrentTimeMillis((12 * 60 + 30) * 60 * 1000L);
        String before = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());
        Activity screen = screens.launch();
        String after = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());
        // The chain must end at CoolClock, not at another theme's screen.
        assertEquals(CoolClock.class, screen.getClass());

        String time = ((TextView) screen.findViewById(R.id.btnToday)).getText().toString().replace(" ", "");
        assertTrue(time, time.equals(before) || time.equals(after));
        // Unlike the LCD screen, no trim() is applied here, so sl6A must read exactly "PM".
        assertEquals("PM", ((TextView) screen.findViewById(R.id.sl6A)).getText().toString());
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(Arrays.asList(today), markedDays((GridView) screen.findViewById(R.id.gv_calendar)));
        // The title grid must hold exactly seven entries.
        assertEquals(7, ((GridView) screen.findViewById(R.id.gv_title)).getAdapter().getCount());
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        putWallpapers(app, "a.png", "b.png");
        Activity screen = screens.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.viewFlipper);
        assertEquals(2, flipper.getChildCount());
        // The slideshow keeps the given order, so the second child's tag ends with b.png.
        assertTrue(((String) flipper.getChildAt(1).getTag()).endsWith("b.png"));
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = putAlarmInTwoDays(app);
        Activity screen = screens.launch();

        assertNextAlarmLabel(screen, at);
    }

    @Test
    public void nextAlarmLabelKeepsTheSoonerAlarmOverALaterSnoozedOne() throws Exception {
        // a one-shot alarm in 10 minutes, then one set two days ahead whose snooze is due in 30 minutes
        long now = System.currentTimeMillis();
        // An empty isReClock array gives no repeat days. soon is due 600,000 ms from now; snoozed
        // is set 172,800,000 ms ahead, but its sleeptime is due in 1,800,000 ms.
        ClockSetParam soon = new ClockSetParam();
        soon.clockID = 1;
        soon.timeString = now + 10 * 60 * 1000L;
        soon.isReClock = new int[0];
        ClockSetParam snoozed = new ClockSetParam();
        snoozed.clockID = 2;
        snoozed.timeString = now + 2 * 24 * 3600 * 1000L;
        snoozed.sleeptime = now + 30 * 60 * 1000L;
        snoozed.isReClock = new int[0];
        ClockBean bean = new ClockBean();
        bean.setClockItem(new ArrayList<ClockSetParam>(Arrays.asList(soon, snoozed)));
        // The JSON of both items is committed under "clockitem" before launch(), so the screen
        // starts with them already stored.
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putString("clockitem", bean.toJsonStr()).commit();

        // The 10-minute alarm must win over the snooze due in 30 minutes, even though the snoozed
        // item comes second in the list.
        assertNextAlarmLabel(screens.launch(), soon.timeString);
    }

    private static void assertNextAlarmLabel(Activity screen, long at) throws Exception {
        TextView label = (TextView) screen.findViewById(R.id.claltext);
        waitForText(label);
        assertEquals(View.VISIBLE, label.getVisibility());
        // The array is indexed by DAY_OF_WEEK - 1, with Calendar.SUNDAY being 1. For example, a
        // Wednesday (DAY_OF_WEEK 4) gives index 3, which is R.string.we.
        int[] days = { R.string.su, R.string.mo, R.string.tu, R.string.we, R.string.th, R.string.fr, R.string.sa };
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        assertEquals(screen.getString(days[c.get(Calendar.DAY_OF_WEEK) - 1]) + " "
                + new SimpleDateFormat("HH:mm").format(at), label.getText().toString());
    }

    @Test
    @Config(shadows = ThemeScreens.PlaceGeocoder.class)
    public void theLastFixBecomesThePlaceAndItsWeatherLine() throws Exception {
        // With the PlaceGeocoder shadow, this fix should resolve to "北京市" and lead to a weather
        // request.
        AppState.latitude = 39.9;
        AppState.longitude = 116.4;
        Activity screen = screens.launch();
        waitForPlace();
        assertEquals("北京市", AppState.countryName);
        assertTrue(weatherRequested(app));

        // screens of earlier tests, whose location loops still run, find no fix to look up again
        AppState.latitude = null;
        AppState.longitude = null;
        weatherArrives();
        TextView city = (TextView) screen.findViewById(R.id.sl1);
        waitForText(city);
        // This screen shows the full name "北京市" in sl1, not the short form used by the LCD theme.
        assertEquals("北京市", city.getText().toString());
        // Only the start of sl2 is checked: the condition "晴" set in weatherArrives() comes first,
        // and whatever follows is not compared.
        assertTrue(((TextView) screen.findViewById(R.id.sl2)).getText().toString().startsWith("晴"));
    }

    @Test
    public void menuOpensTheSettingsTabs() throws Exception {
        Activity screen = screens.launch();
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(TabBar.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity screen = screens.launch();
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
        Activity screen = screens.launch();
        swipeUp(screen);
        // 150 / 255f is about 0.588: the swipe raised the brightness from 50 to 150 on the 0..255
        // scale.
        assertEquals(150 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void onTheChargerTheChargersScreenLockTimeApplies() throws Exception {
        // the screen may go off after 2 minutes on the charger, never on the battery
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putInt("ChargeALTime", 1).putInt("BatterALTime", 0).commit();
        CoolClock screen = (CoolClock) screens.launch();
        // The battery broadcast reports charging, so the charger's lock time, "ChargeALTime", is
        // the one that applies. Idling delivers the broadcast before the countdown is set.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();

        screen.timecount = 119; // the next tick is the 120th second
        // Polls at most 30 times with 100 ms sleeps, about 3 s in all, and idles the main looper
        // each round so the tick's work runs. The loop ends early once the wake lock is released.
        for (int i = 0; i < 30 && screen.mWakeLock != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A wake lock still held after the polling means the two-minute charger limit was not
        // applied.
        assertNull(screen.mWakeLock);
    }

    /** What WeatherService stores when the forecast for AppState.countryName arrives. */
    private static void weatherArrives() {
        YahooWeather weather = new YahooWeather();
        weather.setCondition("晴");
        weather.setCur("20");
        weather.setMax("25");
        weather.setMin("15");
        // Only the condition "晴" is checked by the caller; 20, 25 and 15 fill the remaining
        // fields.
        AppState.currentWeather = weather;
        AppState.debugMode = true;
    }
}
