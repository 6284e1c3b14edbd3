/*
 * Drives the ringing flow end to end: an alarm is written to preferences, armed by a
 * boot-completed broadcast and fired through the shadow AlarmManager. The activity the receiver
 * starts is then built from that intent. Tests check sound, vibration, the notice with id 1013,
 * the stop and snooze buttons on each theme, call dialling, call-state handling and the snooze
 * close screen. saveAlarm, ring and fire share the field alarmId and the list of opened screens,
 * which closeScreens destroys after every test.
 */
package com.renlafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.AlarmSleepClose;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.alarmclock.R;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** An alarm rings on the theme screen, stops, snoozes, calls, and is armed again after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class RingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * The settings file into which every helper writes the alarm list and the theme name.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);

    /**
     * Every screen that fire opens is kept here so that closeScreens can take each one through
     * pause, stop and destroy.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy(); // ends their tick threads
        }
        // Runs whatever the destroyed screens posted to the main looper before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Stored as false before each test, so every ringing test runs with this setting off.
        prefs.edit().putBoolean("CRESCENDO", false).commit();
    }

    /**
     * Id of the alarm that saveAlarm writes; JUnit makes a new instance per test, so each test
     * starts at 3, and one test raises it between rings.
     */
    private int alarmId = 3;

    /** Saves alarm alarmId (at that time, bell "classic" at 60 %, 5-minute snooze, a number to call) as the only one. */
    private void saveAlarm(String them, long at, int... days) {
        ClockSetParam p = new ClockSetParam();
        p.clockID = alarmId;
        p.timeString = at;
        p.isReClock = days;
        p.isSleepTime = 2;
        p.voLume = 60;
        p.phoneName = "Mum";
        p.phoneString = "10086";
        // The bell is the app's raw resource classic, addressed by an android.resource URI.
        p.bellPath = "android.resource://" + app.getPackageName() + "/" + R.raw.classic;
        // Registers that URI with ShadowMediaPlayer as 1000 ms of media, which the shadow player
        // needs before it will load and play the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(p.bellPath)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ClockSetParam> list = new ArrayList<ClockSetParam>();
        list.add(p);
        ClockBean bean = new ClockBean();
        bean.setClockItem(list);
        // The alarm list and the theme go in one commit, replacing any alarm saved before.
        prefs.edit().putString("clockitem", bean.toJsonStr()).putString("them", them).commit();
    }

    /** Fires the alarm as AlarmManager would and opens the screen that AlarmReceiver starts. */
    private Activity fire(ScheduledAlarm alarm) throws Exception {
        // Sends the alarm's PendingIntent as if it had gone off; idling lets the receiver run and
        // start its screen.
        shadowOf(am).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the started activity class with the very intent it was started with, so the
        // screen gets the receiver's extras.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        screens.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Arms the saved alarm as after a boot and fires it. */
    private Activity ring(String them, int... days) throws Exception {
        while (Calendar.getInstance().get(Calendar.SECOND) >= 55) {
            Thread.sleep(500); // BaseCalendar rings only within the alarm's minute
        }
        AppState.updatingWeather = false; // the screen loads the settings (and this theme's) again
        // First saved a minute ahead so that the boot broadcast arms it in the future; that armed
        // alarm is then taken as the earliest one scheduled.
        saveAlarm(them, System.currentTimeMillis() + 60000, days);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ScheduledAlarm armed = shadowOf(am).peekNextScheduledAlarm();
        saveAlarm(them, System.currentTimeMillis(), days); // its minute has come
        return fire(armed);
    }

    /**
     * Depth-first search for a Button whose text equals the given text exactly; returns the first
     * match in child order, or null if there is none.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The button with that text, once the ringing panels have opened to show it. */
    private Button shown(Activity screen, int text) throws InterruptedException {
        Button found = button(screen.getWindow().getDecorView(), screen.getString(text));
        // Polls up to 50 rounds of 100 ms real sleep plus 100 ms of looper time, about five
        // seconds, while the button still has no height; it returns the button either way so the
        // caller's assertion decides.
        for (int i = 0; i < 50 && found.getHeight() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return found;
    }

    private void click(Activity screen, int text) {
        button(screen.getWindow().getDecorView(), screen.getString(text)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ClockSetParam savedAlarm() {
        // Reads the first stored alarm back, so tests see what the screens wrote to the list.
        return ((ClockBean) new ClockBean().initWithJsonStr(prefs.getString("clockitem", "null"))).getClockItem().get(0);
    }

    @Test
    public void firingAScheduledAlarmOpensTheThemeScreenRingingIt() throws Exception {
        CoolClock screen = (CoolClock) ring("default");

        assertEquals(3, screen.csp.clockID);
        assertNotNull(button(screen.getWindow().getDecorView(), screen.getString(R.string.nap)));
        assertNotNull(button(screen.getWindow().getDecorView(), "Mum"));
        // Ringing posts the notice with id 1013 alongside vibration and playback.
        assertNotNull(shadowOf(nm).getNotification(1013));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(screen.mMediaMusic.isPlaying());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 60 is a percentage of the music stream maximum, with integer division: a maximum
        // of 15 gives 15 × 60 / 100 = 9.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 60 / 100,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void anAnsweredCallEndsTheRingOnTheCustomScreen() throws Exception {
        CustomClock screen = (CustomClock) ring("custom");
        // the idle state reported on listening leaves it ringing
        assertFalse(screen.isFinishing());
        assertTrue(screen.mMediaMusic.isPlaying());

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing and then off-hook: answering a call must release the player, leaving mMediaMusic
        // null, and finish the screen.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "10010");
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "10010");
        assertNull(screen.mMediaMusic);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stopShowsAndEndsTheRingAndSwitchesAOneShotAlarmOff() throws Exception {
        String[] themes = { "default", "shizhong", "custom", "LCD", "curio" };
        // The stop button's text for each theme, in the same order as themes.
        int[] stops = { R.string.close, R.string.medicine, R.string.clock_closemessage, R.string.close, R.string.medicine };
        for (int i = 0; i < themes.length; i++) {
            Activity screen = ring(themes[i]);
            // Waits until the panel shows the stop button with a real height before clicking it.
            assertTrue(themes[i], shown(screen, stops[i]).getHeight() > 0);
            click(screen, stops[i]);
            assertTrue(themes[i], screen.isFinishing());
            assertNull(themes[i], shadowOf(nm).getNotification(1013));
            // Saved with no repeat days, the alarm is switched off by stopping it.
            assertFalse(themes[i], savedAlarm().isOpen);
        }
        // a weekly alarm stays on
        click(ring("default", 0, 1, 2, 3, 4, 5, 6), R.string.close);
        assertTrue(savedAlarm().isOpen);
    }

    @Test
    public void snoozeSchedulesTheFollowUpAndAlarmSleepCloseCancelsIt() throws Exception {
        click(ring("default"), R.string.nap);

        ScheduledAlarm snooze = null;
        for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            // The snooze is the scheduled alarm whose intent has sleep set to true.
            if (shadowOf(alarm.operation).getSavedIntent().getBooleanExtra("sleep", false)) {
                snooze = alarm;
            }
        }
        // The snooze code for alarm 3 is 3 × 10001 = 30003, the same number the notice carries as
        // rid; the snooze fires about five minutes from now, within 5 s.
        assertEquals(30003, shadowOf(snooze.operation).getSavedIntent().getIntExtra("clockid", 0));
        assertEquals(System.currentTimeMillis() + 5 * 60000, snooze.triggerAtTime, 5000);
        Notification notice = shadowOf(nm).getNotification(1013);
        Intent close = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(AlarmSleepClose.class.getName(), close.getComponent().getClassName());

        // Opening the screen that the notice targets must cancel that snooze and clear the notice.
        Robolectric.buildActivity(AlarmSleepClose.class, close).setup();
        assertFalse(shadowOf(am).getScheduledAlarms().contains(snooze));
        assertNull(shadowOf(nm).getNotification(1013));
        // nor does switching the alarm on again in the list arm it anew
        assertEquals(0, savedAlarm().sleeptime);
    }

    @Test
    public void theSnoozeNoticeClosesTheAlarmSnoozedLast() throws Exception {
        // alarms 3, 4, 5 snoozed one after another; the screens share one notice PendingIntent
        for (String them : new String[] { "default", "LCD", "default" }) {
            click(ring(them), R.string.nap);
            Intent close = shadowOf(shadowOf(nm).getNotification(1013).contentIntent).getSavedIntent();
            // After each snooze the notice's rid must be the latest alarm's id times 10001: 30003,
            // then 40004, then 50005.
            assertEquals(them, alarmId * 10001, close.getIntExtra("rid", 0));
            alarmId++;
        }
    }

    @Test
    public void anUnplayableBellRingsTheDefaultAlarmSound() throws Exception {
        // The classic bell now fails to load with an IOException while the system default alarm
        // URI is playable, so each theme must fall back to the default.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse("android.resource://"
                + app.getPackageName() + "/" + R.raw.classic)), new IOException());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        assertTrue(((CoolClock) ring("default")).mMediaMusic.isPlaying());
        assertTrue(((BaseCalendar) ring("LCD")).mMediaMusic.isPlaying());
        assertTrue(((ClockArrow) ring("shizhong")).mMediaMusic.isPlaying());
    }

    @Test
    public void aSnoozeThatFiresRingsTheSameAlarmAgain() throws Exception {
        // On this theme the snooze button reads R.string.sleep.
        click(ring("shizhong"), R.string.sleep);
        // The follow-up is taken as the first scheduled alarm; firing it must reopen the theme for
        // alarm 3 and play again.
        ScheduledAlarm snooze = shadowOf(am).getScheduledAlarms().get(0);

        ClockArrow screen = (ClockArrow) fire(snooze);
        assertEquals(3, screen.csp.clockID);
        assertTrue(screen.mMediaMusic.isPlaying());
    }

    @Test
    public void callDialsTheAlarmsNumber() throws Exception {
        for (String them : new String[] { "default", "shizhong", "custom" }) {
            Activity screen = ring(them);
            // The button labelled with the alarm's contact name must start ACTION_CALL to the
            // alarm's number.
            button(screen.getWindow().getDecorView(), "Mum").performClick();
            Intent call = shadowOf(screen).getNextStartedActivity();
            assertEquals(them, Intent.ACTION_CALL, call.getAction());
            assertEquals(them, Uri.parse("tel:10086"), call.getData());
        }
    }

    @Test
    public void bootCompletedArmsAWeeklyAlarmOnItsDays() throws Exception {
        saveAlarm("default", System.currentTimeMillis() + 60000, 0, 2); // Monday and Wednesday
        Calendar set = Calendar.getInstance();
        set.setTimeInMillis(savedAlarm().timeString);

        // With no screen involved, the boot broadcast alone must arm one weekly alarm for each
        // chosen day.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        List<ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
        assertEquals(2, alarms.size());
        List<Integer> days = new ArrayList<Integer>();
        for (ScheduledAlarm alarm : alarms) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(7 * 24 * 3600000L, alarm.interval);
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
            // Each alarm lies within the next seven days and keeps the saved hour and minute.
            assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 7 * 24 * 3600000L);
            assertEquals(set.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
            assertEquals(set.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
            // Worked values: Monday is 2, giving (2 + 5) % 7 = 0; Wednesday is 4, giving 9 % 7 =
            // 2; Sunday is 1, giving 6.
            int day = (at.get(Calendar.DAY_OF_WEEK) + 5) % 7; // the app's index, 0 = Monday
            days.add(day);
            // the request code that EditAlarmClock.CancelAlarm cancels by
            assertEquals(PendingIntent.getBroadcast(app, 300000 + day, new Intent(app, AlarmReceiver.class),
                    PendingIntent.FLAG_NO_CREATE), alarm.operation);
        }
        // Both chosen days, Monday and Wednesday, must appear among the two armed alarms, and each
        // alarm's PendingIntent must match an AlarmReceiver broadcast with request code 300000
        // plus its day.
        assertTrue(days.contains(0) && days.contains(2));
    }
}
