package com.renlafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.Launcher;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.ClockBean;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowEnvironment;

/** The "shizhong" theme: the hands clock ClockArrow, reached through the start chain. */
@RunWith(RobolectricTestRunner.class)
public class ClockArrowTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // loadSettings copies the preferences into AppState once per process: let it run again
        AppState.updatingWeather = false;
        AppState.debugMode = false;
        AppState.alarmRingCount = 0;
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().clear()
                .putInt("firstopen", 1).putString("them", "shizhong")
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
        // 3:30 on the device clock that android.text.format.Time reads
        SystemClock.setCurrentTimeMillis(((3 * 60 + 30) * 60) * 1000L);
        Activity screen = launch();
        assertEquals(ClockArrow.class, screen.getClass());

        assertEquals(105f, toDegrees(screen, R.id.hour_arrow), 1f);
        assertEquals(180f, toDegrees(screen, R.id.minute_arrow), 1f);

        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(Arrays.asList(today), redDays((GridView) screen.findViewById(R.id.calendargird)));
    }

    @Test
    public void wallpapersOfMybcFillTheSlideshow() throws Exception {
        putWallpapers(app, "a.png", "b.png");
        Activity screen = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.backGroundFlipper);
        assertEquals(2, flipper.getChildCount());
        assertTrue(((String) flipper.getChildAt(1).getTag()).endsWith("b.png"));
    }

    @Test
    public void nextAlarmLabelShowsTheComingAlarm() throws Exception {
        long at = putAlarmInTwoDays(app);
        Activity screen = launch();

        TextView label = (TextView) screen.findViewById(R.id.txtalarmTime);
        waitForText(label);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(weekday(screen, at) + " " + new SimpleDateFormat("HH:mm").format(at),
                label.getText().toString());
    }

    @Test
    public void menuOpensTheSettingsTabs() throws Exception {
        Activity screen = launch();
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(TabBar.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity screen = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(!screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }

    // --- shared with CurioClockTest and CustomClockTest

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

    static String weekday(Context context, long at) {
        int[] names = { R.string.cal_sunday, R.string.cal_monday, R.string.cal_tuesday, R.string.cal_wednesday,
                R.string.cal_thursday, R.string.cal_friday, R.string.cal_saturday };
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        return context.getString(names[c.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /** The screens tick on their own timer threads: let the main looper run their ticks. */
    static void waitForText(TextView label) throws InterruptedException {
        for (int i = 0; i < 40 && label.getText().toString().trim().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
