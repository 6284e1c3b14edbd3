/*
 * Tests the alarm list screen. A stored alarm shows as a row with its time, label and repeat days.
 * Tapping the row opens EditAlarmClock with AppState.weatherRequested set, the add button opens it
 * with the flag cleared, and the reminder list opens AlarmClockRemind. The row's switch opens and
 * saves the alarm, scheduling one alarm per repeat day, and then closes it and cancels those
 * alarms again.
 */
package com.renlafen.alarmclock;

import static com.renlafen.alarmclock.AlarmFixtures.alarm;
import static com.renlafen.alarmclock.AlarmFixtures.resetAppState;
import static com.renlafen.alarmclock.AlarmFixtures.row;
import static com.renlafen.alarmclock.AlarmFixtures.scheduled;
import static com.renlafen.alarmclock.AlarmFixtures.store;
import static com.renlafen.alarmclock.AlarmFixtures.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.renlafen.common.AppState;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Resets the static AppState so the flag checks below do not depend on an earlier test.
        resetAppState();
    }

    @Test
    public void listShowsAlarmsAndOpensEditorAndReminder() {
        // Alarm 1 at 07:30, labelled, open, and repeating on days 0 and 2.
        store(app, alarm(1, 7, 30, "起床", true, 0, 2));
        AlarmClock screen = Robolectric.buildActivity(AlarmClock.class).setup().get();
        CornerListView list = (CornerListView) screen.findViewById(R.id.alarm_clock);
        View row = row(list, 0);
        // The row shows the time as HH:mm, followed by the label after one space.
        assertEquals("07:30 起床", ((TextView) row.findViewById(R.id.dateText)).getText().toString());
        // days are 0 = Monday .. 6 = Sunday, as the editor's repeat dialog stores them
        assertEquals("周一,周三", ((TextView) row.findViewById(R.id.txt)).getText().toString());

        shadowOf(list).performItemClick(0);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditAlarmClock.class.getName(), edit.getComponent().getClassName());
        assertTrue(AppState.weatherRequested);
        assertEquals(0, AppState.temperatureUnit);

        // A fresh screen for each check, so each getNextStartedActivity sees only the one start
        // that follows it.
        screen = Robolectric.buildActivity(AlarmClock.class).setup().get();
        screen.findViewById(R.id.alarm_clock_add).performClick();
        assertEquals(EditAlarmClock.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppState.weatherRequested);

        screen = Robolectric.buildActivity(AlarmClock.class).setup().get();
        shadowOf((CornerListView) screen.findViewById(R.id.alarm_clock_remind_list)).performItemClick(0);
        assertEquals(AlarmClockRemind.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchReArmsAndCancelsTheAlarmAndSaves() {
        // Alarm 3 is stored closed and repeats on days 1 and 4, so opening it should schedule two
        // alarms.
        store(app, alarm(3, 6, 0, "A", false, 1, 4));
        AlarmClock screen = Robolectric.buildActivity(AlarmClock.class).setup().get();
        // the adapter gives both switch frames the row position as id, so they are reached by the tag
        AlarmClockAdapter.ViewHolder row = (AlarmClockAdapter.ViewHolder)
                row((CornerListView) screen.findViewById(R.id.alarm_clock), 0).getTag();

        row.floff.performClick();
        assertTrue(stored(app).get(0).isOpen);
        // The expected codes pair the alarm id with each day: 3 and 1 give 300001, and 3 and 4
        // give 300004.
        assertEquals(Arrays.asList(300001, 300004), scheduled(app));

        // Closing cancels both day alarms, so nothing stays scheduled.
        row.flon.performClick();
        assertFalse(stored(app).get(0).isOpen);
        assertEquals(Arrays.<Integer>asList(), scheduled(app));
    }
}
