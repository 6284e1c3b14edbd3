/*
 * Drives the alarm editor as a user would: each test opens EditAlarmClock from the alarm list's
 * add button, from a list row or directly with an intent. It then taps the option rows, answers
 * the dialogs they raise and presses save. Afterwards it checks the stored alarms, the scheduled
 * entries and the activity started or the result set. Stored and scheduled state is read through
 * the AlarmFixtures helpers and wiped before every test by resetAppState, so no test sees
 * another's alarms. The weibo test also reads the static EditAlarmClock.clockParam, which the
 * editor fills while it is open.
 */
package com.renlafen.alarmclock;

import static com.renlafen.alarmclock.AlarmFixtures.alarm;
import static com.renlafen.alarmclock.AlarmFixtures.resetAppState;
import static com.renlafen.alarmclock.AlarmFixtures.row;
import static com.renlafen.alarmclock.AlarmFixtures.scheduled;
import static com.renlafen.alarmclock.AlarmFixtures.store;
import static com.renlafen.alarmclock.AlarmFixtures.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;
import com.renlafen.sleeptimer.WheelView;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditAlarmClockTest {

    /**
     * The Robolectric application context, passed to the fixtures that store and read alarms.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Clears stored alarms and shared static state so each test starts with none; the ids and
        // counts asserted below rely on this.
        resetAppState();
    }

    private static AlertDialog dialog() {
        // The most recently shown alert dialog, so a call right after a row click returns the
        // dialog that click opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok() {
        // Presses the positive button of the newest dialog, which is how the time, days and label
        // dialogs commit their value.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main thread; without it the row texts checked next
        // could still hold the old value.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the editor the way the alarm list does for its row (or its add button when row < 0). */
    private EditAlarmClock openFromList(int row) {
        // A real list screen is built so the editor gets exactly the intent and extras the list
        // itself sends.
        AlarmClock list = Robolectric.buildActivity(AlarmClock.class).setup().get();
        // A negative row means a new alarm; any other value is a position in the alarm_clock list.
        if (row < 0)
            list.findViewById(R.id.alarm_clock_add).performClick();
        else
            shadowOf((CornerListView) list.findViewById(R.id.alarm_clock)).performItemClick(row);
        // The intent the list just started; building the editor from it means the test adds no
        // extras of its own.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(EditAlarmClock.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void createsAlarmWithTimeDaysAndLabelAndSchedulesIt() {
        // One alarm with id 4 already exists, so the new one is expected to be the second stored
        // item and to get id 5.
        store(app, alarm(4, 9, 0, "旧", false));
        EditAlarmClock screen = openFromList(-1);
        CornerListView rows = (CornerListView) screen.findViewById(R.id.cornerlist2);
        // Row 0 is the time row and row 5 the label row; every later click by position depends on
        // this order.
        assertEquals("时间", text(row(rows, 0), R.id.name));
        assertEquals("标签名", text(row(rows, 5), R.id.name));

        // Row 0 opens a TimePickerDialog; setting 6:45 on it and confirming gives the "06:45"
        // checked after saving.
        shadowOf(rows).performItemClick(0);
        ((TimePickerDialog) dialog()).updateTime(6, 45);
        ok();
        // Row 1 opens a multi-choice day list; items 0 and 4 are checked before confirming.
        shadowOf(rows).performItemClick(1);
        shadowOf(dialog().getListView()).performItemClick(0); // Monday
        shadowOf(dialog().getListView()).performItemClick(4); // Friday
        ok();
        // The days row shows the picked days joined with a comma.
        assertEquals("周一,周五", text(row(rows, 1), R.id.name_value));
        shadowOf(rows).performItemClick(3);
        assertEquals("15分钟", shadowOf(dialog()).getItems()[4]); // snooze choice 4 rings again after 15 minutes
        // A plain item list: choosing an item applies it at once, so no ok() is needed here.
        shadowOf(dialog()).clickOnItem(4);
        assertEquals("15分钟", text(row(rows, 3), R.id.name_value));
        // The label dialog's view is an EditText, and its text becomes the stored txtString.
        shadowOf(rows).performItemClick(5);
        ((EditText) shadowOf(dialog()).getView()).setText("晨跑");
        ok();

        // Saving writes the alarm, schedules it and starts the next screen.
        screen.findViewById(R.id.edit_alarm_clock_storage).performClick();
        List<ClockSetParam> alarms = stored(app);
        assertEquals(2, alarms.size());
        ClockSetParam made = alarms.get(1);
        assertEquals(5, made.clockID);
        assertEquals("晨跑", made.txtString);
        // isSleepTime keeps the index of the snooze choice, 4 here, not the minutes shown.
        assertEquals(4, made.isSleepTime);
        // Days are stored as item indexes in the order picked: 0 and 4.
        assertArrayEquals(new int[] { 0, 4 }, made.isReClock);
        // Only hours and minutes are compared, because timeString also carries a date.
        assertEquals("06:45", new SimpleDateFormat("HH:mm").format(made.timeString));
        // Two scheduled entries, as many as the days picked.
        assertEquals(Arrays.asList(500000, 500004), scheduled(app));
        // After saving, the editor starts TabBar with radioid 1.
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(TabBar.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("radioid", 0));
    }

    @Test
    public void editsThenDeletesAnAlarmThroughTheConfirmPopup() {
        // An enabled alarm with id 2; opening row 0 edits it instead of adding one.
        store(app, alarm(2, 8, 0, "上班", true, 2));
        EditAlarmClock screen = openFromList(0);
        CornerListView rows = (CornerListView) screen.findViewById(R.id.cornerlist2);
        shadowOf(rows).performItemClick(5);
        ((EditText) shadowOf(dialog()).getView()).setText("加班");
        ok();
        // Saving an edit replaces the alarm in place: the count stays 1 and the id stays 2.
        screen.findViewById(R.id.edit_alarm_clock_storage).performClick();
        assertEquals(1, stored(app).size());
        assertEquals("加班", stored(app).get(0).txtString);
        assertEquals(2, stored(app).get(0).clockID);
        assertEquals(Arrays.asList(200002), scheduled(app));

        // A new editor is opened on the same row; the old screen is no longer used.
        screen = openFromList(0);
        CornerListView delete = (CornerListView) screen.findViewById(R.id.cornerlist5);
        // The delete list's only row opens a confirm popup instead of deleting at once.
        shadowOf(delete).performItemClick(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.button_cancel).performClick();
        // Cancel only closes the popup, and the alarm stays stored.
        assertFalse(popup.isShowing());
        assertEquals(1, stored(app).size());

        // Tapping delete again opens a new popup, which is why it is fetched again below.
        shadowOf(delete).performItemClick(0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.button_ok).performClick();
        assertEquals(0, stored(app).size());
        // Deleting also removes every scheduled entry of the alarm.
        assertEquals(Arrays.<Integer>asList(), scheduled(app));
    }

    @Test
    public void recordingFromEditBellBecomesTheBellAndReturnsResult12() {
        // Started directly with editbellpath set, with no alarm list involved.
        Intent intent = new Intent(app, EditAlarmClock.class).putExtra("editbellpath",
                "/mnt/sdcard/AlarmRecorder/morning.amr");
        EditAlarmClock screen = Robolectric.buildActivity(EditAlarmClock.class, intent).setup().get();
        // The bell row shows the file name without its folder and extension:
        // "/mnt/sdcard/AlarmRecorder/morning.amr" gives "morning".
        assertEquals("morning", text(row((CornerListView) screen.findViewById(R.id.cornerlist2), 2),
                R.id.name_value));
        screen.findViewById(R.id.edit_alarm_clock_storage).performClick();
        assertEquals("/mnt/sdcard/AlarmRecorder/morning.amr", stored(app).get(0).bellPath);
        // Opened this way, saving sets result code 12 for the caller.
        assertEquals(12, shadowOf(screen).getResultCode());
    }

    @Test
    public void weiboTextIsPickedOnWeiboContent() {
        // Set before the editor is built, so the weibo list is there to use.
        AppState.weiboPosting = true;
        EditAlarmClock screen = openFromList(-1);
        CornerListView weibo = (CornerListView) screen.findViewById(R.id.corner_list_weibo);
        ((WeiboEditAdapter.WeiboViewHolder) row(weibo, 0).getTag()).floff.performClick();
        // Row 1 starts WeiboContent for a result; the same intent is reused to build that screen
        // and to hand its result back.
        shadowOf(weibo).performItemClick(1);
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WeiboContent.class.getName(), open.getComponent().getClassName());

        // a preset text first, then the user's own text from the custom row
        WeiboContent content = Robolectric.buildActivity(WeiboContent.class, open).setup().get();
        ListView presets = (ListView) content.findViewById(R.id.cs_weibo_list);
        shadowOf(presets).populateItems();
        // Preset position 2 is expected to give the text of R.string.weibo3.
        shadowOf(presets).performItemClick(2);
        content.findViewById(R.id.weibo_content_save).performClick();
        // The result of a separately built activity is not passed along by itself, so the editor
        // receives it by hand.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(content).getResultIntent());
        assertEquals(app.getString(R.string.weibo3), EditAlarmClock.clockParam.weiboString);

        // A fresh WeiboContent is built from the same intent for the second pick.
        content = Robolectric.buildActivity(WeiboContent.class, open).setup().get();
        // The custom list's row opens a dialog whose weibo_content field takes free text.
        shadowOf((CornerListView) content.findViewById(R.id.cs_custom_list)).performItemClick(0);
        ((EditText) shadowOf(dialog()).getView().findViewById(R.id.weibo_content)).setText("闹钟响了");
        ok();
        content.findViewById(R.id.weibo_content_save).performClick();
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(content).getResultIntent());
        assertEquals("闹钟响了", EditAlarmClock.clockParam.weiboString);
        // A custom text is marked with preset index -1.
        assertEquals(-1, EditAlarmClock.clockParam.selectweiboindex);

        // The text picked last is the one saved with the alarm.
        screen.findViewById(R.id.edit_alarm_clock_storage).performClick();
        assertEquals("闹钟响了", stored(app).get(0).weiboString);
    }

    @Test
    public void timeWheelsStartAtTheCurrentTime() {
        // The default zone is changed below and must be restored in finally, or later tests in the
        // same JVM would run in the test zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // a zone where it is 20:xx now: the 0..23 hour wheel shows 20
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Offset that makes local time 20:xx: at 07:mm UTC it is (20 - 7) h = 13 h, and at
            // 23:mm UTC it is -3 h.
            int offset = (20 - utc.get(Calendar.HOUR_OF_DAY)) * 3600000;
            TimeZone.setDefault(new SimpleTimeZone(offset, "test"));
            // Read after the zone change; a whole-hour offset leaves the minute as it is in UTC.
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            EditAlarmClockTime screen = Robolectric.buildActivity(EditAlarmClockTime.class).setup().get();
            WheelView day = (WheelView) screen.findViewById(R.id.day);
            WheelView hour = (WheelView) screen.findViewById(R.id.hour);
            WheelView min = (WheelView) screen.findViewById(R.id.min);
            // The day wheel holds two entries.
            assertEquals(2, day.getAdapter().itemCount());
            assertEquals(20, hour.getCurrentItem());
            // The minute may move on between reading it and building the screen, so the next
            // minute is also accepted, with 59 wrapping to 0.
            assertTrue(min.getCurrentItem() == minute || min.getCurrentItem() == (minute + 1) % 60);
            // The back button returns to EditAlarmClock.
            screen.findViewById(R.id.back_edit_clock).performClick();
            assertEquals(EditAlarmClock.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
