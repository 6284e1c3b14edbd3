/*
 * Covers the first-run path: the StartActivity splash, the reminders and settings it stores and
 * schedules, and the usage datagram it sends. It then covers the guide pager UserFirstActivity,
 * the first-alarm screen FirstAddAlarm and the list FirstAddListAlarm, each of which starts the
 * next. Every test runs in UTC with both preference files cleared and the AppState flags reset.
 * Scheduled alarms are inspected through Robolectric's shadow AlarmManager, keyed by request code.
 * The later tests chain screens by passing the intent that one screen started into the next.
 */
package com.renlafen.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.AlarmRemindReceiver;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.alarmclock.R;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;
import com.renlafen.service.LBSService;
import com.renlafen.service.RunActivity;
import com.renlafen.service.WeatherRemindReceiver;
import com.renlafen.sleeptimer.WheelView;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is captured at construction so that tearDown can restore it after setUp
     * switches to UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // weekly alarms are one week apart in milliseconds: keep daylight saving out of the clock times
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Clears both preference files so that values written by an earlier test, such as the
        // stored alarm list or start time, do not carry over.
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("initializeTime", 0).edit().clear().commit();
        // AppState fields are static and outlive a single test; they are reset here because
        // several tests assert their values after StartActivity runs.
        AppState.weiboPosting = false;
        AppState.refreshIntervalSeconds = 0;
        AppState.alarmVolumeBoost = false;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Scheduled alarms by request code. */
    private Map<Integer, ScheduledAlarm> alarms() {
        // Keyed by PendingIntent request code; if two alarms shared a code, the later one in the
        // shadow's list would replace the earlier one.
        Map<Integer, ScheduledAlarm> byCode = new HashMap<Integer, ScheduledAlarm>();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            byCode.put(shadowOf(a.operation).getRequestCode(), a);
        }
        return byCode;
    }

    /**
     * Class names of every service the application was asked to start, in start order.
     */
    private List<String> startedServices() {
        List<String> names = new java.util.ArrayList<String>();
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            names.add(started.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Expects seven alarms with consecutive request codes from firstCode, e.g. 8888 to 8894. Each
     * must target the receiver, carry a clockid equal to firstCode rather than its own code, wake
     * the device, repeat weekly, fire at hour:minute and lie in the future.
     */
    private static void assertWeekly(Map<Integer, ScheduledAlarm> alarms, int firstCode, Class<?> receiver,
            int hour, int minute) {
        // Indexed by Calendar.DAY_OF_WEEK, from 1 (Sunday) to 7 (Saturday), with slot 0 unused;
        // seven alarms covering seven days means each day is hit exactly once.
        boolean[] days = new boolean[8];
        for (int code = firstCode; code < firstCode + 7; code++) {
            ScheduledAlarm a = alarms.get(code);
            Intent saved = shadowOf(a.operation).getSavedIntent();
            assertEquals(receiver.getName(), saved.getComponent().getClassName());
            assertEquals(firstCode, saved.getIntExtra("clockid", 0));
            assertEquals(AlarmManager.RTC_WAKEUP, a.type);
            assertEquals(7 * AlarmManager.INTERVAL_DAY, a.interval);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(a.triggerAtTime);
            assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(minute, at.get(Calendar.MINUTE));
            assertTrue(a.triggerAtTime > System.currentTimeMillis());
            days[at.get(Calendar.DAY_OF_WEEK)] = true;
        }
        for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++) {
            assertTrue("weekday " + d, days[d]);
        }
    }

    @Test
    public void splashShowsItsImageAndHoldsTheWakeLockUntilDestroyed() {
        // setup() runs create, start and resume, so the splash image and its wake lock must exist
        // before any pause.
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(((ImageView) c.get().findViewById(R.id.splashImgView)).getDrawable() != null);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The wake lock must still be held after setup and be released only by the destroy step.
        c.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void firstRunInChinaSchedulesBedtimeAndWeatherReminders() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Map<Integer, ScheduledAlarm> alarms = alarms();
        assertWeekly(alarms, 8888, AlarmRemindReceiver.class, 22, 30);
        assertWeekly(alarms, 8899, WeatherRemindReceiver.class, 8, 30);
        // Fourteen alarms in total: seven bedtime codes plus seven weather codes and nothing else.
        assertEquals(14, alarms.size());
        assertEquals("101010100", CommonUtils.getGlobalString(app, "citycodeString"));
        assertTrue(AppState.weiboPosting);
        // the keep-alive service runs in China and Taiwan
        assertTrue(startedServices().contains(RunActivity.class.getName()));
    }

    @Test
    public void outsideChinaOnlyTheBedtimeReminderIsScheduled() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Map<Integer, ScheduledAlarm> alarms = alarms();
        assertWeekly(alarms, 8888, AlarmRemindReceiver.class, 22, 30);
        assertEquals(7, alarms.size());
        assertFalse(AppState.weiboPosting);
        assertFalse(startedServices().contains(RunActivity.class.getName()));
    }

    @Test
    public void firstRunLoadsSettingsCopiesTheWallpapersAndStartsLocating() throws Exception {
        // With scbgtime 3 stored, the refresh interval read at start must be 900 seconds.
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putInt("scbgtime", 3).commit();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(15 * 60L, AppState.refreshIntervalSeconds);
        assertTrue(AppState.alarmVolumeBoost);
        // The stored mybc JSON must list the six copied wallpapers, and all of them must also be
        // selected.
        BcImageBean mybc = (BcImageBean) new BcImageBean().initWithJsonStr(CommonUtils.getGlobalString(app, "mybc"));
        assertEquals(6, mybc.getFileNameList().size());
        assertEquals(mybc.getFileNameList(), mybc.getSelectList());
        for (int i = 0; i < 6; i++) {
            // Each copy sits at renlafen_alarm/N.png under external storage, with N from 1 to 6.
            // Its length must equal available() on the asset of the same name, which is used as
            // the asset's size.
            File file = new File(Environment.getExternalStorageDirectory(), "renlafen_alarm/" + (i + 1) + ".png");
            assertEquals(file.getPath(), mybc.getFileNameList().get(i));
            assertEquals(app.getAssets().open((i + 1) + ".png").available(), file.length());
        }
        assertTrue(startedServices().contains(LBSService.class.getName()));
    }

    @Test
    public void usageDatagramReachesALocalListener() throws Exception {
        // a launch time stored while offline is reported on the next online start, in seconds
        CommonUtils.putGlobalLong(app, "starttime", 1234567000L);
        DatagramSocket listener = new DatagramSocket(5530, InetAddress.getByName("127.0.0.1"));
        try {
            listener.setSoTimeout(5000);
            Robolectric.buildActivity(StartActivity.class).setup();
            byte[] buf = new byte[2048];
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            listener.receive(packet);
            // Little-endian layout: eight 4-byte ints, then an 8-byte double, so the header is 40
            // bytes, followed by the text section.
            ByteBuffer b = ByteBuffer.wrap(buf, 0, packet.getLength()).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals(530, b.getInt());
            assertEquals(101, b.getInt());
            assertEquals(101, b.getInt());
            int sectionLen = b.getInt();
            int appLen = b.getInt(), versionLen = b.getInt(), modelLen = b.getInt(), deviceLen = b.getInt();
            // The stored value 1234567000 arrives as 1234567.0, that is, divided by 1000.
            assertEquals(1234567.0, b.getDouble(), 0);
            assertEquals(5, appLen);
            assertEquals(0, deviceLen);
            // The section length covers the four texts, with the device text empty; the whole
            // packet is the 40-byte header plus that section.
            assertEquals(appLen + versionLen + modelLen + deviceLen, sectionLen);
            assertEquals(40 + sectionLen, packet.getLength());
            String texts = new String(buf, 40, sectionLen);
            // The texts are joined with no separator: the 5-character app version, then the OS
            // release and the model.
            assertEquals("1.8.6" + android.os.Build.VERSION.RELEASE + android.os.Build.MODEL, texts);
            // Once reported, the stored start time is reset to 0; a result of -1 would mean the
            // key is missing.
            assertEquals(0L, app.getSharedPreferences("com_renlafen_glob", 0).getLong("starttime", -1));
        } finally {
            listener.close();
        }
    }

    @Test
    public void guideDotsFollowThePageAndTheLastPageOpensTheFirstAlarm() {
        UserFirstActivity guide = Robolectric.buildActivity(UserFirstActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.viewGroup);
        // Four pages, with one indicator dot per page.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        pager.setCurrentItem(2);
        // Idles so that the page-change callback runs and repaints the dots before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            // Only the dot of the current page, index 2, uses the selected drawable.
            assertEquals(i == 2 ? R.drawable.indicator_selected : R.drawable.indicator_unselected,
                    shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        // Paging alone starts nothing; only the button on the last page does, and it also finishes
        // the guide.
        assertNull(shadowOf(guide).getNextStartedActivity());
        guide.findViewById(R.id.imagelast).performClick();
        assertEquals(FirstAddAlarm.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void draggingPastTheLastGuidePageOpensTheFirstAlarm() {
        UserFirstActivity guide = Robolectric.buildActivity(UserFirstActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Jumps to the last page without animation; a short leftward drag from there, past the
        // end, must open FirstAddAlarm.
        pager.setCurrentItem(3, false);
        assertNull(shadowOf(guide).getNextStartedActivity());
        pager.beginFakeDrag();
        pager.fakeDragBy(-50);
        pager.endFakeDrag();
        assertEquals(FirstAddAlarm.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Parses the stored clockitem JSON and requires exactly one alarm in it.
     */
    private static ClockSetParam onlyAlarm(Context app) {
        List<ClockSetParam> items = ((ClockBean) new ClockBean()
                .initWithJsonStr(CommonUtils.getGlobalString(app, "clockitem"))).getClockItem();
        assertEquals(1, items.size());
        return items.get(0);
    }

    @Test
    public void saveStoresTheFirstAlarmAndSchedulesEachChosenDay() {
        FirstAddAlarm screen = Robolectric.buildActivity(FirstAddAlarm.class).setup().get();
        // Monday off, Saturday on: Tuesday..Saturday
        screen.findViewById(R.id.monday_week).performClick();
        screen.findViewById(R.id.saturday_week).performClick();
        screen.findViewById(R.id.btn_whych_save).performClick();

        ClockSetParam saved = onlyAlarm(app);
        assertEquals(1, saved.clockID);
        // The alarm keeps clock id 1 and the default label.
        assertArrayEquals(new int[] { 1, 2, 3, 4, 5 }, saved.isReClock);
        assertEquals(app.getString(R.string.wake_up), saved.txtString);
        Map<Integer, ScheduledAlarm> alarms = alarms();
        assertEquals(5, alarms.size());
        for (int day = 1; day <= 5; day++) {
            // Weekly alarms use request code 100000 plus the day index, and the clockid extra
            // equals that code.
            ScheduledAlarm a = alarms.get(100000 + day);
            Intent fired = shadowOf(a.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
            assertEquals(100000 + day, fired.getIntExtra("clockid", 0));
            assertEquals(7 * AlarmManager.INTERVAL_DAY, a.interval);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(a.triggerAtTime);
            // Mapping from index to Calendar day: index 1 gives 3, Calendar.TUESDAY, and index 5
            // gives 7, Calendar.SATURDAY; the time stays at 7:30 because no wheel was moved.
            assertEquals(day + 2, at.get(Calendar.DAY_OF_WEEK));
            assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, at.get(Calendar.MINUTE));
        }
        assertEquals(FirstAddListAlarm.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithNoDayChosenSetsOneShotAlarm() {
        FirstAddAlarm screen = Robolectric.buildActivity(FirstAddAlarm.class).setup().get();
        // Clearing all five default weekdays leaves no repeat days.
        for (int id : new int[] { R.id.monday_week, R.id.tuersday_week, R.id.wedsday_week, R.id.thurday_week,
                R.id.friday_week }) {
            screen.findViewById(id).performClick();
        }
        screen.findViewById(R.id.btn_whych_save).performClick();

        assertEquals(0, onlyAlarm(app).isReClock.length);
        Map<Integer, ScheduledAlarm> alarms = alarms();
        assertEquals(1, alarms.size());
        // A one-shot alarm uses the clock id 1 itself as its request code, does not repeat, and
        // fires within the next day.
        ScheduledAlarm a = alarms.get(1);
        assertEquals(1, shadowOf(a.operation).getSavedIntent().getIntExtra("clockid", 0));
        assertEquals(0, a.interval);
        assertTrue(a.triggerAtTime > System.currentTimeMillis());
        assertTrue(a.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void skipStoresNothingAndGoesOnToTheList() {
        FirstAddAlarm screen = Robolectric.buildActivity(FirstAddAlarm.class).setup().get();
        screen.findViewById(R.id.btn_whych_skip).performClick();
        // Skip leaves clockitem empty and schedules nothing, yet still moves on to the list.
        assertEquals("", CommonUtils.getGlobalString(app, "clockitem"));
        assertTrue(alarms().isEmpty());
        assertEquals(FirstAddListAlarm.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wheelsAndTimePickerStayInStep() {
        FirstAddAlarm screen = Robolectric.buildActivity(FirstAddAlarm.class).setup().get();
        ((WheelView) screen.findViewById(R.id.hour_index)).setCurrentItem(9);
        ((WheelView) screen.findViewById(R.id.mins_index)).setCurrentItem(45);
        TimePicker picker = (TimePicker) screen.findViewById(R.id.myclock_timers);
        assertEquals(9, (int) picker.getCurrentHour());
        assertEquals(45, (int) picker.getCurrentMinute());
    }

    @Test
    public void listShowsTheSavedAlarmAndGoesOnToTheClock() {
        FirstAddAlarm first = Robolectric.buildActivity(FirstAddAlarm.class).setup().get();
        first.findViewById(R.id.btn_whych_save).performClick();
        // The intent that the save started is passed to the list screen, so the list sees what
        // FirstAddAlarm handed on.
        Intent next = shadowOf(first).getNextStartedActivity();
        FirstAddListAlarm list = Robolectric.buildActivity(FirstAddListAlarm.class, next).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.remind_list);
        assertEquals(1, rows.getAdapter().getCount());
        // The single row shows the default label of the alarm saved above.
        TextView title = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.nametext);
        assertEquals(app.getString(R.string.wake_up), title.getText().toString());
        list.findViewById(R.id.list_skip).performClick();
        assertEquals(CoolClock.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
