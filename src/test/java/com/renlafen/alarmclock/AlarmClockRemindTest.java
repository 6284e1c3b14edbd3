/*
 * Tests the reminder reached from the alarm list. Its editor stores the chosen time and label and
 * schedules seven weekly alarms. The list row's switch schedules or cancels all seven together
 * with the stored "remindonoff" flag. A fired reminder posts one notification carrying the stored
 * label. Scheduled alarms are checked by request code through AlarmFixtures.scheduled.
 */
package com.renlafen.alarmclock;

import static com.renlafen.alarmclock.AlarmFixtures.row;
import static com.renlafen.alarmclock.AlarmFixtures.scheduled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.renlafen.clock.TabBar;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockRemindTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Seven consecutive request codes: the reminder's alarms in the sorted form that scheduled
     * returns.
     */
    private static final List<Integer> WEEK = Arrays.asList(8888, 8889, 8890, 8891, 8892, 8893, 8894);

    private AlarmClock list() {
        return Robolectric.buildActivity(AlarmClock.class).setup().get();
    }

    private boolean remindOn() {
        // An unset flag reads as on.
        return app.getSharedPreferences("remindonoff", 0).getBoolean("remindonoff", true);
    }

    @Test
    public void savesTimeAndLabelAndSchedulesSevenWeeklyReminders() {
        AlarmClock list = list();
        shadowOf((CornerListView) list.findViewById(R.id.alarm_clock_remind_list)).performItemClick(0);
        // Built from the intent the list started, so the editor gets whatever extras the list put
        // in it.
        AlarmClockRemind screen = Robolectric.buildActivity(AlarmClockRemind.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        CornerListView rows = (CornerListView) screen.findViewById(R.id.alarmclock_remind_lv);
        // Populates the editor's rows so the item clicks below reach them; the returned view is
        // unused.
        row(rows, 0);

        // Row 0 opens the time picker and row 1 opens the label popup; each is confirmed through
        // its own button before saving.
        shadowOf(rows).performItemClick(0);
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateTime(22, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(rows).performItemClick(1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.remind_et)).setText("该睡觉了");
        popup.getContentView().findViewById(R.id.remind_sure_btn).performClick();
        screen.findViewById(R.id.save_btn).performClick();

        // The time is stored as epoch millis and formatted in the default time zone, so only the
        // hour and minute are compared.
        long time = app.getSharedPreferences("initializeTime", 0).getLong("sleepclock", 0);
        assertEquals("22:15", new SimpleDateFormat("HH:mm").format(time));
        assertEquals("该睡觉了", app.getSharedPreferences("alarm_remind", 0).getString("rename", null));
        assertEquals(WEEK, scheduled(app));
        for (ShadowAlarmManager.ScheduledAlarm a : alarmManager().getScheduledAlarms()) {
            // 7 * 24 * 3600 * 1000 = 604800000 ms, one week, so each of the seven alarms repeats
            // weekly at the chosen time.
            assertEquals(7 * 24 * 3600 * 1000L, a.interval);
            assertEquals("22:15", new SimpleDateFormat("HH:mm").format(a.triggerAtTime));
        }
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(TabBar.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void listSwitchCancelsAndReArmsTheReminders() {
        // The flag is stored as off first, so the floff click below must turn it on and arm all
        // seven, and the flon click must turn it off and cancel them.
        app.getSharedPreferences("remindonoff", 0).edit().putBoolean("remindonoff", false).commit();
        AlarmClockRemindAdapter.ViewHolder row = (AlarmClockRemindAdapter.ViewHolder)
                row((CornerListView) list().findViewById(R.id.alarm_clock_remind_list), 0).getTag();

        row.floff.performClick();
        assertTrue(remindOn());
        assertEquals(WEEK, scheduled(app));

        row.flon.performClick();
        assertFalse(remindOn());
        assertEquals(Arrays.<Integer>asList(), scheduled(app));
    }

    @Test
    public void firedReminderNotifiesWithTheLabel() {
        // The label is stored before the reminder is armed, and the notification must carry it.
        app.getSharedPreferences("alarm_remind", 0).edit().putString("rename", "十点半了，该睡觉了").commit();
        app.getSharedPreferences("remindonoff", 0).edit().putBoolean("remindonoff", false).commit();
        ((AlarmClockRemindAdapter.ViewHolder) row((CornerListView) list()
                .findViewById(R.id.alarm_clock_remind_list), 0).getTag()).floff.performClick();

        alarmManager().fireAlarm(alarmManager().getScheduledAlarms().get(0));
        // Runs what the fired alarm queued on the main looper, so the notification is posted
        // before it is read.
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("十点半了，该睡觉了", shadowOf(shown.get(0)).getContentText().toString());
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }
}
