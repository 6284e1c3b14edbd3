/*
 * Turns each stored alarm into a FirstRemindBean row (label, time with repeat-day names, on/off as
 * 1 or 0) and shows the rows through RemindAdapter. The button wired in onCreate is the only way
 * on: GoNext reads the theme preference, starts the matching clock screen and finishes this one.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.RemindAdapter;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.ClockBean;
import com.renlafen.bean.FirstRemindBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Last first-run screen: lists the alarms that FirstAddAlarm stored under "clockitem" (none after
 * Skip), then opens the clock screen that "them" names.
 */
public class FirstAddListAlarm extends Activity {

    /**
     * Day names in the order of ClockSetParam.isReClock, Monday (0) to Sunday (6).
     */
    private static final int[] DAY_NAMES = new int[] { R.string.mo, R.string.tu,
            R.string.we, R.string.th, R.string.fr, R.string.sa, R.string.su };

    List<FirstRemindBean> reminders = new ArrayList<FirstRemindBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.first_add_list);

        String json = CommonUtils.getGlobalString(this, "clockitem");
        // With nothing stored the list is shown empty.
        if (!json.equals("")) {
            ClockBean clocks = (ClockBean) new ClockBean().initWithJsonStr(json);
            if (clocks.getClockItem() != null) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                for (ClockSetParam param : clocks.getClockItem()) {
                    FirstRemindBean remind = new FirstRemindBean();
                    remind.remindString = param.txtString;
                    // The stored milliseconds are shown as 24-hour HH:mm in the device time zone;
                    // an alarm at 7:05 with isReClock {0, 4} gives 07:05, a space and the mo
                    // string, then a space and the fr string.
                    StringBuilder time = new StringBuilder(format.format(new Date(param.timeString)));
                    if (param.isReClock != null) {
                        // Each day value indexes DAY_NAMES, so it must lie in 0..6.
                        for (int day : param.isReClock) {
                            time.append(' ').append(getString(DAY_NAMES[day]));
                        }
                    }
                    remind.remindtime = time.toString();
                    // 1 marks an alarm switched on, 0 one switched off.
                    remind.selstate = param.isOpen ? 1 : 0;
                    reminders.add(remind);
                }
            }
        }
        ((ListView) findViewById(R.id.remind_list)).setAdapter(new RemindAdapter(this, reminders));
        ((Button) findViewById(R.id.list_skip)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoNext();
            }
        });
    }

    //进入主题选择的时钟页面
    final void GoNext() {
        String them = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE).getString("them", "default");
        Class<?> screen;
        // Same mapping as AlarmReceiver: a missing value reads as default and opens CoolClock, and
        // any unknown name falls through to CurioClock.
        if (them.equals("default")) {
            screen = CoolClock.class;
        } else if (them.equals("shizhong")) {
            screen = ClockArrow.class;
        } else if (them.equals("custom")) {
            screen = CustomClock.class;
        } else if (them.equals("LCD")) {
            screen = BaseCalendar.class;
        } else {
            screen = CurioClock.class;
        }
        Intent mainIntent = new Intent(this, screen);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        // The clock screen opens with no transition animation, and finish() keeps Back from
        // returning to this list.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        finish();
    }
}
