/*
 * Launches the curio theme through the ThemeScreens rule and checks four things on the resulting
 * screen: the clock hands against a set system time with today marked on the month grid, the
 * wallpaper slideshow fed from stored files and a slide-interval setting, the place-and-weather
 * line built from a stored location fix, and the next-alarm label. Each test prepares stored state
 * with ThemeScreens helpers before launch. It then idles the main looper or waits on a view,
 * because the screen fills these views after launch.
 */
package com.renlafen.activity;

import static com.renlafen.activity.ThemeScreens.lastFixInBeijing;
import static com.renlafen.activity.ThemeScreens.putAlarmInTwoDays;
import static com.renlafen.activity.ThemeScreens.putWallpapers;
import static com.renlafen.activity.ThemeScreens.redDays;
import static com.renlafen.activity.ThemeScreens.toDegrees;
import static com.renlafen.activity.ThemeScreens.waitForFlip;
import static com.renlafen.activity.ThemeScreens.waitForText;
import static com.renlafen.activity.ThemeScreens.weatherArrives;
import static com.renlafen.activity.ThemeScreens.weekday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;


import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "curio" theme: CurioClock, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class CurioClockTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The rule is typed with ClockArrow, yet the first test requires the launched screen's class
     * to be exactly CurioClock.
     */
    @Rule
    public final ThemeScreens<ClockArrow> screens = new ThemeScreens<>("curio", ClockArrow.class);

    @Test
    public void handsShowTheSetTimeAndTheMonthMarksToday() throws Exception {
        // 9:15 on the device clock
        SystemClock.setCurrentTimeMillis(((9 * 60 + 15) * 60) * 1000L);
        Activity screen = screens.launch();
        assertEquals(CurioClock.class, screen.getClass());

        // Expected angles for 9:15: the hour hand is 9 × 30° + 15 × 0.5° = 277.5° and the minute
        // hand is 15 × 6° = 90°, each within 1°.
        assertEquals(277.5f, toDegrees(screen, R.id.hour), 1f);
        assertEquals(90f, toDegrees(screen, R.id.minute), 1f);

        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Exactly one day may be marked, and it must be today's day of the month.
        assertEquals(Arrays.asList(today), redDays((GridView) screen.findViewById(R.id.curioCal)));
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        putWallpapers(app, "a.png", "b.png");
        // "scbgtime" 1: the next wallpaper every 5 s
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putInt("scbgtime", 1).commit();
        Activity screen = screens.launch();
        // Advances the main looper by one second of virtual time so that work the screen posted
        // after launch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.curioflipper);
        assertEquals(2, flipper.getChildCount());
        // The first slide must come from the first file passed to putWallpapers.
        assertTrue(((String) flipper.getChildAt(0).getTag()).endsWith("a.png"));
        waitForFlip(flipper);
        assertEquals(1, flipper.getDisplayedChild());
    }

    @Test
    public void theLastFixBecomesThePlaceAndItsWeatherLine() throws Exception {
        lastFixInBeijing(app);
        Activity screen = screens.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        weatherArrives(app);

        TextView line = (TextView) screen.findViewById(R.id.curioLocation_location);
        // The line is filled only after the weather arrives, so it is read once waitForText
        // returns.
        waitForText(line);
        // Exact text on a single line: the city, the current temperature, the condition, then the
        // high and the low.
        assertEquals("北京 3° 晴 最高:6° 最低:-4°", line.getText().toString());
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = putAlarmInTwoDays(app);
        Activity screen = screens.launch();

        TextView label = (TextView) screen.findViewById(R.id.curioTitle);
        waitForText(label);
        // The label is the weekday name, a space, then the alarm time in 24-hour HH:mm.
        assertEquals(weekday(screen, at) + " " + new SimpleDateFormat("HH:mm").format(at),
                label.getText().toString());
    }
}
