package com.renlafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.Launcher;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "curio" theme: CurioClock, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class CurioClockTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppState.updatingWeather = false;
        AppState.debugMode = false;
        AppState.alarmRingCount = 0;
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().clear()
                .putInt("firstopen", 1).putString("them", "curio")
                .putBoolean(AppState.firstOpenKey, false).commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        // ends the screens' location threads, which would otherwise outlive the test
        for (ClockArrow screen : screens) {
            screen.onDestroy();
        }
    }

    private final List<ClockArrow> screens = new ArrayList<ClockArrow>();

    private Activity launch() throws Exception {
        ClockArrow screen = (ClockArrow) Launcher.launch(app);
        screens.add(screen);
        return screen;
    }

    @Test
    public void handsShowTheSetTimeAndTheMonthMarksToday() throws Exception {
        // 9:15 on the device clock
        SystemClock.setCurrentTimeMillis(((9 * 60 + 15) * 60) * 1000L);
        Activity screen = launch();
        assertEquals(CurioClock.class, screen.getClass());

        assertEquals(277.5f, ClockArrowTest.toDegrees(screen, R.id.hour), 1f);
        assertEquals(90f, ClockArrowTest.toDegrees(screen, R.id.minute), 1f);

        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(Arrays.asList(today), ClockArrowTest.redDays((GridView) screen.findViewById(R.id.curioCal)));
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        ClockArrowTest.putWallpapers(app, "a.png", "b.png");
        Activity screen = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.curioflipper);
        assertEquals(2, flipper.getChildCount());
        assertTrue(((String) flipper.getChildAt(0).getTag()).endsWith("a.png"));
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = ClockArrowTest.putAlarmInTwoDays(app);
        Activity screen = launch();

        TextView label = (TextView) screen.findViewById(R.id.curioTitle);
        ClockArrowTest.waitForText(label);
        assertEquals(ClockArrowTest.weekday(screen, at) + " " + new SimpleDateFormat("HH:mm").format(at),
                label.getText().toString());
    }

    @Test
    public void menuOpensTheSettingsTabs() throws Exception {
        Activity screen = launch();
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(TabBar.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
