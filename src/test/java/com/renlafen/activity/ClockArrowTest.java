/*
 * Tests the "shizhong" theme screen, the hands clock ClockArrow, which the ThemeScreens rule
 * reaches through the start chain. Each test prepares preferences, the device clock, wallpapers,
 * an alarm or a location fix before screens.launch(). It then finds views by their R.id values and
 * checks the hand angles, today's mark, the wallpaper flips, the place-and-weather line, the alarm
 * label and the Menu and Back keys. Asynchronous results are waited for through ThemeScreens
 * helpers.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.clock.TabBar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/** The "shizhong" theme: the hands clock ClockArrow, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class ClockArrowTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The rule is typed to ClockArrow and starts the "shizhong" theme; setup must come before each
     * launch() call.
     */
    @Rule
    public final ThemeScreens<ClockArrow> screens = new ThemeScreens<>("shizhong", ClockArrow.class);

    @Test
    public void handsShowTheSetTimeAndTheMonthMarksToday() throws Exception {
        // 3:30 on the device clock that android.text.format.Time reads
        SystemClock.setCurrentTimeMillis(((3 * 60 + 30) * 60) * 1000L);
        Activity screen = screens.launch();
        assertEquals(ClockArrow.class, screen.getClass());

        // At 3:30 the hour hand stands at 3 × 30° plus 30 minutes × 0.5° per minute, which is 90 +
        // 15 = 105°. The minute hand stands at 30 × 6° = 180°. A tolerance of 1° is allowed.
        assertEquals(105f, toDegrees(screen, R.id.hour_arrow), 1f);
        assertEquals(180f, toDegrees(screen, R.id.minute_arrow), 1f);

        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Only today's day of the month may be drawn red in the calendar grid.
        assertEquals(Arrays.asList(today), redDays((GridView) screen.findViewById(R.id.calendargird)));
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        putWallpapers(app, "a.png", "b.png");
        // "scbgtime" 1: the next wallpaper every 5 s
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putInt("scbgtime", 1).commit();
        Activity screen = screens.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.backGroundFlipper);
        assertEquals(2, flipper.getChildCount());
        assertTrue(((String) flipper.getChildAt(1).getTag()).endsWith("b.png"));
        // waitForFlip waits until the flipper has advanced, after which the second wallpaper, at
        // index 1, must be showing.
        waitForFlip(flipper);
        assertEquals(1, flipper.getDisplayedChild());
    }

    @Test
    public void theSlideshowGoesOnPastAWallpaperThatIsNoImage() throws Exception {
        // Four wallpapers are listed so that index 3 (d.png) follows a broken entry, c.png, whose
        // file is overwritten below with plain text.
        putWallpapers(app, "a.png", "b.png", "c.png", "d.png");
        FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "c.png"));
        out.write("not an image".getBytes());
        out.close();
        ShadowBitmapFactory.setAllowInvalidImageData(false); // the decoder gives null, as on a device
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putInt("scbgtime", 1).commit();
        Activity screen = screens.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the flip back to d.png loads c.png, the one before it
        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.backGroundFlipper);
        waitForFlip(flipper);
        // Index 3 is d.png. The flipper must reach it even though decoding c.png gives null.
        assertEquals(3, flipper.getDisplayedChild());
    }

    @Test
    public void theLastFixBecomesThePlaceAndItsWeatherLine() throws Exception {
        // Both tests set up a Beijing fix; they differ only in whether an alarm is pending.
        lastFixInBeijing(app);
        placeAndWeatherLineShows();
    }

    @Test
    public void thePlaceAndItsWeatherShowWhileAnAlarmIsPending() throws Exception {
        // The alarm is added before the fix, so this test checks that the same weather line still
        // shows when an alarm label is due.
        putAlarmInTwoDays(app);
        lastFixInBeijing(app);
        placeAndWeatherLineShows();
    }

    /**
     * The screen is idled for one second before weatherArrives(app) is called, so its start-up
     * work has run before the weather data is in place.
     */
    private void placeAndWeatherLineShows() throws Exception {
        Activity screen = screens.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        weatherArrives(app);

        TextView line = (TextView) screen.findViewById(R.id.locView);
        waitForText(line);
        assertEquals(View.VISIBLE, line.getVisibility());
        // The expected line joins the place name with the current temperature, the condition and
        // the day's high and low, in that order.
        assertEquals("北京 3° 晴 最高:6° 最低:-4°", line.getText().toString());
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = putAlarmInTwoDays(app);
        Activity screen = screens.launch();

        TextView label = (TextView) screen.findViewById(R.id.txtalarmTime);
        waitForText(label);
        assertEquals(View.VISIBLE, label.getVisibility());
        // The label uses the weekday from weekday(screen, at) and the 24-hour time of the alarm.
        assertEquals(weekday(screen, at) + " " + new SimpleDateFormat("HH:mm").format(at),
                label.getText().toString());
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
        // The first Back press must not finish the screen.
        assertTrue(!screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }
}
