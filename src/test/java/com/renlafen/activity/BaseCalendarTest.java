/*
 * Tests the "LCD" theme screen, BaseCalendar, which the ThemeScreens rule reaches through the
 * app's start chain. Each test first writes shared preferences, system settings, the device clock
 * or AppState fields through the application context, and only then calls screens.launch(). It
 * then checks the screen's fields, or views found by their numeric ids, since this layout is built
 * in code. Helpers from ThemeScreens add wallpapers and alarms, and wait for text or a looked-up
 * place.
 */
package com.renlafen.activity;

import static com.renlafen.activity.ThemeScreens.markedDays;
import static com.renlafen.activity.ThemeScreens.putAlarmInTwoDays;
import static com.renlafen.activity.ThemeScreens.putWallpapers;
import static com.renlafen.activity.ThemeScreens.swipeUp;
import static com.renlafen.activity.ThemeScreens.waitForPlace;
import static com.renlafen.activity.ThemeScreens.waitForText;
import static com.renlafen.activity.ThemeScreens.weatherRequested;
import static com.renlafen.activity.ThemeScreens.weekday;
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

import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "LCD" theme: BaseCalendar, built in code, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class BaseCalendarTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The rule starts the "LCD" theme on each launch() call, so a preference written after
     * launch() is not part of that start.
     */
    @Rule
    public final ThemeScreens<Activity> screens = new ThemeScreens<>("LCD", Activity.class);

    @Test
    public void showsTheTimeAndMarksTodayInTheMonthGrid() throws Exception {
        // 12-hour display, 12:30 (noon: PM) on the device clock that android.text.format.Time reads
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putBoolean("fulltime", false).commit();
        // (12 * 60 + 30) minutes is 750 minutes, which is 45,000 s or 45,000,000 ms after the
        // epoch origin. With "fulltime" off, that noon time should read 12:30 with a PM marker.
        SystemClock.setCurrentTimeMillis((12 * 60 + 30) * 60 * 1000L);
        // The shown time may equal the time read just before or just after launch(), so a minute
        // that turns over during start-up does not fail the check.
        String before = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());
        BaseCalendar screen = (BaseCalendar) screens.launch();
        String after = new SimpleDateFormat("hh:mm").format(System.currentTimeMillis());

        // Spaces are removed because the screen's text may contain spaces that the "hh:mm" pattern
        // does not produce.
        String time = screen.btnToday.getText().toString().replace(" ", "");
        assertTrue(time, time.equals(before) || time.equals(after));
        // The view with id 3 carries the AM/PM marker; trim() drops any padding around it.
        assertEquals("PM", ((TextView) screen.findViewById(3)).getText().toString().trim());
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Exactly one day of grid 6 may be marked, and it must be today's day of the month.
        assertEquals(Arrays.asList(today), markedDays((GridView) screen.findViewById(6)));
        assertEquals(7, ((GridView) screen.findViewById(5)).getAdapter().getCount());
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        putWallpapers(app, "a.png", "b.png");
        BaseCalendar screen = (BaseCalendar) screens.launch();
        // Idling the main looper for one second lets posted work run, so the slideshow has its
        // children before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, screen.viewFlipper.getChildCount());
        // The child order follows the order given to putWallpapers, so the second child is b.png.
        assertTrue(((String) screen.viewFlipper.getChildAt(1).getTag()).endsWith("b.png"));
        assertEquals(screen.layBackground, screen.viewFlipper.getParent());
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = putAlarmInTwoDays(app);
        BaseCalendar screen = (BaseCalendar) screens.launch();

        waitForText(screen.clarmText);
        assertEquals(View.VISIBLE, screen.clarmText.getVisibility());
        // The label is the weekday name, a space and the 24-hour time of the alarm, for example
        // "<weekday> 07:05".
        assertEquals(weekday(screen, at) + " " + new SimpleDateFormat("HH:mm").format(at),
                screen.clarmText.getText().toString());
        assertEquals(View.VISIBLE, screen.baseclarm.getVisibility());
    }

    @Test
    @Config(shadows = ThemeScreens.PlaceGeocoder.class)
    public void theLastFixBecomesThePlaceOfTheLocationLine() throws Exception {
        // These coordinates are treated as the last fix; the PlaceGeocoder shadow in @Config
        // answers the lookup made from them.
        AppState.latitude = 39.9;
        AppState.longitude = 116.4;
        BaseCalendar screen = (BaseCalendar) screens.launch();
        waitForPlace();
        waitForText(screen.txtLoctaion);
        // The location line shows "北京" while AppState keeps "北京市", so the two are checked
        // separately.
        assertEquals("北京", screen.txtLoctaion.getText().toString());
        assertEquals("北京市", AppState.countryName);
        assertTrue(weatherRequested(app));
    }

    @Test
    public void menuOpensTheSettingsTabs() throws Exception {
        Activity screen = screens.launch();
        // The Menu key must both start TabBar and finish this screen.
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(TabBar.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity screen = screens.launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // One Back press only leaves the screen running; a second one finishes it.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void swipeUpBrightens() throws Exception {
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                .putBoolean("slidelight", true).commit();
        // The system brightness is set to 50 on the 0..255 scale before launch, and "slidelight"
        // enables brightness changes by swiping.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 50);
        Activity screen = screens.launch();
        swipeUp(screen);
        // The window brightness is a fraction of 255, so 150 / 255f (about 0.588) means the swipe
        // raised it from 50 to 150.
        assertEquals(150 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
