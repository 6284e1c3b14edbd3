/*
 * Builds and stores alarms, reads them back, lists what the shadow AlarmManager holds and makes
 * list rows reachable. The alarm tests use these helpers to drive the screens through stored
 * preferences and to check scheduled alarms by request code. store and stored go through the
 * "clockitem" entry as ClockBean JSON, while scheduled and row read Robolectric shadows.
 */
package com.renlafen.alarmclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import org.robolectric.shadows.ShadowAlarmManager;

/** What the tests of the alarm list and its editor share: the AppState they read, the stored alarms, the rows. */
final class AlarmFixtures {

    private AlarmFixtures() {
    }

    /** The AppState that the alarm list and the editor read, as a fresh start has it. */
    static void resetAppState() {
        // AppState fields are static, so values set by one test can remain for the next; these are
        // the values the tests expect at the start.
        AppState.weatherRequested = false;
        AppState.temperatureUnit = 0;
        AppState.keepScreenOn = true;
        AppState.weiboPosting = false;
    }

    static ClockSetParam alarm(int id, int hour, int minute, String label, boolean open, int... days) {
        // Today at the given hour and minute; the seconds and milliseconds stay those of the
        // current time.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        ClockSetParam p = new ClockSetParam();
        p.clockID = id;
        p.timeString = c.getTimeInMillis();
        p.txtString = label;
        p.isOpen = open;
        // An empty days argument stores null rather than an empty array.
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
        // Sorted so the tests can compare against a fixed ascending list, whatever order the
        // shadow keeps.
        Collections.sort(codes);
        return codes;
    }

    static View row(CornerListView list, int position) {
        // Has the shadow lay out the adapter's rows so that getChildAt can return one.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }
}
