package com.renlafen.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AppState.weatherRequested = false;
        AppState.temperatureUnit = 0;
        AppState.keepScreenOn = true;
    }

    static ClockSetParam alarm(int id, int hour, int minute, String label, boolean open, int... days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        ClockSetParam p = new ClockSetParam();
        p.clockID = id;
        p.timeString = c.getTimeInMillis();
        p.txtString = label;
        p.isOpen = open;
        p.isReClock = days.length == 0 ? null : days;
        p.isSleepTime = 2;
        return p;
    }

    static void store(Context context, ClockSetParam... alarms) {
        ClockBean bean = new ClockBean();
        bean.setClockItem(new ArrayList<ClockSetParam>(Arrays.asList(alarms)));
        CommonUtils.putGlobalString(context, "clockitem", bean.toJsonStr());
    }

    static List<ClockSetParam> stored(Context context) {
        String s = context.getSharedPreferences("com_renlafen_glob", 0).getString("clockitem", "null");
        return ((ClockBean) new ClockBean().initWithJsonStr(s)).getClockItem();
    }

    /** Request codes of the alarms now scheduled, sorted. */
    static List<Integer> scheduled(Context context) {
        ShadowAlarmManager am = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<Integer> codes = new ArrayList<Integer>();
        for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms())
            codes.add(shadowOf(a.operation).getRequestCode());
        Collections.sort(codes);
        return codes;
    }

    static View row(CornerListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    @Test
    public void listShowsAlarmsAndOpensEditorAndReminder() {
        store(app, alarm(1, 7, 30, "起床", true, 0, 2));
        AlarmClock screen = Robolectric.buildActivity(AlarmClock.class).setup().get();
        CornerListView list = (CornerListView) screen.findViewById(R.id.alarm_clock);
        View row = row(list, 0);
        assertEquals("07:30 起床", ((TextView) row.findViewById(R.id.dateText)).getText().toString());
        // days are 0 = Monday .. 6 = Sunday, as the editor's repeat dialog stores them
        assertEquals("周一,周三", ((TextView) row.findViewById(R.id.txt)).getText().toString());

        shadowOf(list).performItemClick(0);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditAlarmClock.class.getName(), edit.getComponent().getClassName());
        assertTrue(AppState.weatherRequested);
        assertEquals(0, AppState.temperatureUnit);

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
        store(app, alarm(3, 6, 0, "A", false, 1, 4));
        AlarmClock screen = Robolectric.buildActivity(AlarmClock.class).setup().get();
        // the adapter gives both switch frames the row position as id, so they are reached by the tag
        AlarmClockAdapter.ViewHolder row = (AlarmClockAdapter.ViewHolder)
                row((CornerListView) screen.findViewById(R.id.alarm_clock), 0).getTag();

        row.floff.performClick();
        assertTrue(stored(app).get(0).isOpen);
        assertEquals(Arrays.asList(300001, 300004), scheduled(app));

        row.flon.performClick();
        assertFalse(stored(app).get(0).isOpen);
        assertEquals(Arrays.<Integer>asList(), scheduled(app));
    }
}
