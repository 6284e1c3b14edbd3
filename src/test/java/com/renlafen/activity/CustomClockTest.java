/*
 * Launches the custom theme, CustomClock, through the ThemeScreens rule, with colour choice 4
 * stored before every test. The tests check the drawn clock and month grid, the wallpaper
 * slideshow, the weather line, the next-alarm label, menu and add-button navigation, and swipe
 * brightness with a double-back exit. Most tests write settings into the shared preference file,
 * launch the screen and inspect views by id. The touch and key tests call the activity's handlers
 * directly.
 */
package com.renlafen.activity;

import static com.renlafen.activity.ThemeScreens.lastFixInBeijing;
import static com.renlafen.activity.ThemeScreens.putAlarmInTwoDays;
import static com.renlafen.activity.ThemeScreens.putWallpapers;
import static com.renlafen.activity.ThemeScreens.waitForFlip;
import static com.renlafen.activity.ThemeScreens.waitForText;
import static com.renlafen.activity.ThemeScreens.weatherArrives;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.alarmclock.EditAlarmClock;
import com.renlafen.clock.TabBar;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "custom" theme: the drawn clock CustomClock, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class CustomClockTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final ThemeScreens<CustomClock> screens = new ThemeScreens<>("custom", CustomClock.class);

    /**
     * Runs before each test, so every launch sees colour 4; the first test checks the pink border
     * and the text colour rgb(250, 0, 250) that go with it.
     */
    @Before
    public void setUp() {
        // colour 4 of the custom list: pink
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putInt("listcolor", 4).commit();
    }

    @Test
    public void drawnClockShowsTheTimeAndTheMonthMarksTodayInTheChosenColour() throws Exception {
        // Time is sampled before and after launch because the minute can roll over in between:
        // with 10:59 before and 11:00 after, the drawn value may be 659 or 660.
        Calendar before = Calendar.getInstance();
        CustomClock screen = screens.launch();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar after = Calendar.getInstance();

        Drow_clock clock = (Drow_clock) ((LinearLayout) screen.findViewById(R.id.clock_pannel)).getChildAt(0);
        int drawn = clock.hour * 60 + clock.mint;
        assertTrue(drawn == minutes(before) || drawn == minutes(after));

        GridView month = (GridView) screen.findViewById(R.id.calendar);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int marked = 0;
        // Builds every cell from the adapter and counts those with the pink border; exactly one
        // may carry it, and it must show today in pink.
        for (int i = 0; i < month.getAdapter().getCount(); i++) {
            ViewGroup cell = (ViewGroup) month.getAdapter().getView(i, null, month);
            if (shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.custom_text_pinkborder) {
                marked++;
                assertEquals(String.valueOf(today), ((TextView) cell.getChildAt(0)).getText().toString());
                assertEquals(Color.rgb(250, 0, 250), ((TextView) cell.getChildAt(0)).getCurrentTextColor());
            }
        }
        assertEquals(1, marked);
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        putWallpapers(app, "a.png", "b.png");
        // "scbgtime" 1: the next wallpaper every 5 ticks
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putInt("scbgtime", 1).commit();
        Activity screen = screens.launch();
        // One second of virtual time lets the screen build the flipper's children from the stored
        // files.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.ViewFlipper);
        assertEquals(2, flipper.getChildCount());
        // The second slide must come from the second file passed, b.png.
        assertTrue(((String) flipper.getChildAt(1).getTag()).endsWith("b.png"));
        waitForFlip(flipper);
        assertEquals(1, flipper.getDisplayedChild());
    }

    @Test
    public void theLastFixBecomesThePlaceAndItsWeatherLine() throws Exception {
        lastFixInBeijing(app);
        Activity screen = screens.launch();
        weatherArrives(app);

        // Read straight after weatherArrives with no wait; this theme breaks the line with two
        // newlines before the high and the low.
        TextView line = (TextView) screen.findViewById(R.id.Locat);
        assertEquals("北京 3° 晴 \n\n最高:6° 最低:-4°", line.getText().toString());
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = putAlarmInTwoDays(app);
        Activity screen = screens.launch();

        TextView label = (TextView) screen.findViewById(R.id.tv_alarm);
        waitForText(label);
        // Indexed by DAY_OF_WEEK - 1 because Calendar.SUNDAY is 1: a Wednesday (4) picks index 3,
        // day_wed.
        int[] days = { R.string.day_sun, R.string.day_mon, R.string.day_tue, R.string.day_wed,
                R.string.day_thu, R.string.day_fri, R.string.day_sat };
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        assertEquals(screen.getString(days[c.get(Calendar.DAY_OF_WEEK) - 1]) + " "
                + new SimpleDateFormat("HH:mm").format(at), label.getText().toString());
    }

    @Test
    public void menuOpensTheSettingsTabsAndTheAddButtonTheAlarmEditor() throws Exception {
        Activity screen = screens.launch();
        // The menu key goes straight to the activity's handler, which must start TabBar.
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(TabBar.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen is launched, so the next started activity read below comes from the add
        // button and not from the menu press.
        screen = screens.launch();
        screen.findViewById(R.id.info_cusadd).performClick();
        assertEquals(EditAlarmClock.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingDownBrightensAndBackTwiceExits() throws Exception {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        CustomClock screen = screens.launch();
        // A 100-pixel downward drag, from y 100 to y 200, must raise the window brightness from
        // the system value 100 to 140 out of 255.
        long t = SystemClock.uptimeMillis();
        screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        screen.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertEquals(140 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press leaves the screen open; only a second press finishes it.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(!screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }

    /**
     * Minutes since midnight, e.g. 10:59 gives 659; it is compared with the drawn hour and minute.
     */
    private static int minutes(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }
}
