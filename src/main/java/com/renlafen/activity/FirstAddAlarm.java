/*
 * Runs a first-run screen where the user picks an alarm time on two wrapping number wheels and
 * toggles weekday buttons, then either skips or saves. onCreate reads display density and screen
 * size before init builds the layout, because init uses them to size text, margins and wheel
 * heights. The wheel listeners copy the picked time into a TimePicker and into hour and minuts.
 * Save fills a ClockSetParam from those fields and daylist, stores the clock list as JSON under
 * "clockitem", and schedules it with AlarmManager in SaveAlarm. Save and Skip both end in GoNext,
 * which opens FirstAddListAlarm and closes this screen.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.ClockBean;
import com.renlafen.sleeptimer.NumericWheelAdapter;
import com.renlafen.sleeptimer.OnWheelChangedListener;
import com.renlafen.sleeptimer.OnWheelScrollListener;
import com.renlafen.sleeptimer.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FirstAddAlarm extends Activity implements View.OnClickListener {

    TimePicker timePicker;
    Button mon,tue,wed,thu,fri,sat,sun;
    Button skip, save;
    /**
     * Hour and minute picked on the wheels, as wheel item indexes. They start at 7 and 30, change
     * only when a scroll finishes, and are read by the save handler.
     */
    int hour, minuts;
    long closetime = 0;
    /**
     * True while either wheel is being dragged, which stops the change listener from syncing the
     * TimePicker in mid-scroll.
     */
    boolean timeScrolled = false;
    WheelView hourview, minView;
    /**
     * density and densityDpi are set in onCreate before init runs, and init uses them to choose
     * how many wheel rows are visible.
     */
    float density;
    int densityDpi;
    /**
     * Written by getScreenSize as the diagonal in inches and read by init, so getScreenSize must
     * run first.
     */
    public static double screenSize;
    /**
     * Seven slots, with index 0 for Monday through 6 for Sunday. A slot holds the day's name when
     * the day is selected and an empty string when it is not. init starts Monday to Friday
     * selected and the weekend empty.
     */
    List<String> daylist = new ArrayList<String>();//添加星期
    ClockSetParam clockParam;
    /**
     * Clocks this screen writes to storage. The list starts empty for each instance, so the first
     * save gets clock ID 1.
     */
    List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();

    //跳转列表页面
    final void GoNext(){
        Intent intent = new Intent();
        intent.setClass(this, FirstAddListAlarm.class);
        startActivity(intent);
        finish();
        // Called after finish so that this slide animation replaces the default transition for the
        // exit.
        FirstAddAlarm.super.overridePendingTransition(R.anim.fly_right_in,
                R.anim.fly_right_out);
    }

    //保存闹钟
    final void SaveAlarm() {
        // Does nothing for a closed clock. pi uses clockID as its request code, so scheduling the
        // same ID again with FLAG_UPDATE_CURRENT replaces the earlier one-shot alarm instead of
        // adding a second one.
        if (clockParam.isOpen) { //如果闹钟打开
            Intent intents = new Intent(this, AlarmReceiver.class);
            intents.putExtra("clockid", clockParam.clockID);
            PendingIntent pi = PendingIntent.getBroadcast(FirstAddAlarm.this,
                    clockParam.clockID, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            //判断重复设置
            if (clockParam.isReClock != null && clockParam.isReClock.length > 0) {
                //先获取对应的星期集合
                long[] longArray = CommonUtils.computeAlarmTimes(clockParam.isReClock, clockParam.timeString);
                for (int i = 0; i < clockParam.isReClock.length; i++) {
                    int week = clockParam.isReClock[i];
                    Intent it = new Intent(this, AlarmReceiver.class);
                    // Each weekday gets its own request code, 100000 * clockID + weekday index, so
                    // the day alarms of one clock don't overwrite each other. For example, clock 1
                    // on Wednesday (index 2) uses 100002, and the same number goes into the
                    // clockid extra.
                    it.putExtra("clockid", 100000 * clockParam.clockID + week);
                    PendingIntent pIntent = PendingIntent.getBroadcast(FirstAddAlarm.this,
                            100000 * clockParam.clockID + week, it, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Fires first at that weekday's computed time and then every seven days.
                    am.setRepeating(AlarmManager.RTC_WAKEUP,
                            longArray[i], AlarmManager.INTERVAL_DAY * 7, pIntent);
                }
            } else {    //单次设置
                // An empty isReClock means a one-shot alarm. A time not later than the current
                // moment is moved one day ahead; for example, 07:30 today checked at 07:31 fires
                // at 07:30 tomorrow.
                if (clockParam.timeString > System.currentTimeMillis()) {
                    am.set(AlarmManager.RTC_WAKEUP,
                            clockParam.timeString, pi);
                } else {
                	//要在闹钟时间的基础上多增加一个24小时
                    am.set(AlarmManager.RTC_WAKEUP,
                            (clockParam.timeString + (1000 * 60 * 60 * 24)), pi);
                }
            }
        }
    }

    //计算屏幕大小
    public static final boolean getScreenSize(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        // Pixel diagonal divided by 160 * density gives the diagonal in inches. For 800x1280 at
        // density 1.0 this is sqrt(800² + 1280²) ≈ 1509.4 px, and 1509.4 / 160 ≈ 9.43. The
        // low-density wide-screen correction below then divides by 0.95, giving about 9.93.
        screenSize = Math.sqrt(Math.pow(displayMetrics.widthPixels, 2)
                + Math.pow(displayMetrics.heightPixels, 2))
                / (160.0 * displayMetrics.density);
        if (displayMetrics.density <= 1.5
                && displayMetrics.widthPixels >= 800) {
            screenSize = screenSize / 0.95;
        }
        // Over 6 inches counts as a large screen. onCreate ignores this return value, and init
        // reads the static screenSize instead.
        if (screenSize > 6) {
            return true;
        } else {
            return false;
        }
    }

    private void init(){
        // Must stay after requestWindowFeature in onCreate, because window features have to be
        // requested before content is set.
        this.setContentView(R.layout.first_add_alarm);
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Locale local = Locale.getDefault();
        TextView txt = (TextView) findViewById(R.id.txt_first_try);
        skip = (Button) findViewById(R.id.btn_whych_skip);
        save = (Button) findViewById(R.id.btn_whych_save);
        // On large screens, the intro text is centered a sixth of the screen height down. The
        // button row goes 60 dp below the selected-wheel background, with 80 dp side margins.
        if (screenSize > 6 && width >= 800 && height >= 1280) {
            RelativeLayout.LayoutParams trylayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            trylayout
                    .addRule(RelativeLayout.CENTER_HORIZONTAL);
            trylayout.topMargin = (height / 6);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.wheel_selected_bg);
            layoutParams.topMargin = CommonUtils.dipToPixels(this, 60);
            layoutParams.leftMargin = CommonUtils.dipToPixels(this, 80);
            layoutParams.rightMargin = CommonUtils.dipToPixels(this, 80);
            LinearLayout layout = (LinearLayout) findViewById(R.id.btn_layout);
            layout.setLayoutParams(layoutParams);
            skip.setPadding(0, 10, 0, 10);
            save.setPadding(0, 10, 0, 10);
            txt.setLayoutParams(trylayout);
        } else {
            // On small screens outside the CN and TW country codes, the Skip and Save text is
            // reduced to 15. In those two countries the layout's own sizes stay.
            if (height <= 1000 && width <= 540) {
                if (local.getCountry().equals("CN")
                        || local.getCountry().equals("TW")) {
                } else {
                    skip.setTextSize(15);
                    save.setTextSize(15);
                }
            }
        }
        hourview = (WheelView) findViewById(R.id.hour_index);
        minView = (WheelView) findViewById(R.id.mins_index);
        timePicker = (TimePicker) findViewById(R.id.myclock_timers);
        mon = (Button) findViewById(R.id.monday_week);
        tue = (Button) findViewById(R.id.tuersday_week);
        wed = (Button) findViewById(R.id.wedsday_week);
        thu = (Button) findViewById(R.id.thurday_week);
        fri = (Button) findViewById(R.id.friday_week);
        sat = (Button) findViewById(R.id.saturday_week);
        sun = (Button) findViewById(R.id.sunday_week);
        // Weekday labels shrink to 11 for every country other than CN and TW.
        if (!local.getCountry().equals("CN")
                && !local.getCountry().equals("TW")) {
            mon.setTextSize(11);
            tue.setTextSize(11);
            wed.setTextSize(11);
            thu.setTextSize(11);
            fri.setTextSize(11);
            sat.setTextSize(11);
            sun.setTextSize(11);
        }
        mon.setOnClickListener(this);
        tue.setOnClickListener(this);
        wed.setOnClickListener(this);
        thu.setOnClickListener(this);
        fri.setOnClickListener(this);
        sat.setOnClickListener(this);
        sun.setOnClickListener(this);
        // Order matters here, because index i is the slot that onClick toggles for the matching
        // weekday button. Monday to Friday start selected, and Saturday and Sunday start empty.
        daylist.add("mon");
        daylist.add("tue");
        daylist.add("wed");
        daylist.add("thu");
        daylist.add("fri");
        daylist.add("");
        daylist.add("");

        // Items 0 to 23 wrap around. Five rows are shown by default, and seven on displays with
        // density at least 2 and at least 320 dpi, or on screens over 6 inches. The wheel starts
        // at item 7.
        hourview.setAdapter(new NumericWheelAdapter(0, 23));
        hourview.setVisibleItems(5);
        hourview.setCyclic(true);
        if (density == 1.5 && densityDpi == 240) {
            hourview.setVisibleItems(5);
        } else if (density >= 2 && densityDpi >= 320) {
            hourview.setVisibleItems(7);
        }
        hourview.setCurrentItem(7);

        minView.setAdapter(new NumericWheelAdapter(0, 59));
        minView.setVisibleItems(5);
        minView.setCyclic(true);
        if (density == 1.5 && densityDpi == 240) {
            minView.setVisibleItems(5);
        } else if (density >= 2 && densityDpi >= 320) {
            minView.setVisibleItems(7);
        }
        if (screenSize > 6) {
            hourview.setVisibleItems(7);
            minView.setVisibleItems(7);
        }
        // Starts at item 30, so a screen left untouched saves an alarm for 07:30.
        minView.setCurrentItem(30);
        hour = hourview.getCurrentItem();
        minuts = minView.getCurrentItem();
        // 监听变化
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Skipped during a drag, so the TimePicker follows only changes made outside a
                // scroll. hour and minuts are not updated here.
                if (!timeScrolled) {
                    int hourss = hourview.getCurrentItem();
                    int mins = minView.getCurrentItem();
                    timePicker.setCurrentHour(hourss);
                    timePicker.setCurrentMinute(mins);
                }
            }
        };
        hourview.addChangeListener(listener);
        minView.addChangeListener(listener);
        // 滚动开始和停止的监听
        OnWheelScrollListener scrolListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                timeScrolled = true;
            }

            // When a drag ends, the flag is cleared, and both the TimePicker and the hour and
            // minuts fields take the wheels' final items.
            public void onScrollingFinished(WheelView wheel) {
                timeScrolled = false;
                int hourss = hourview.getCurrentItem();
                int mins = minView.getCurrentItem();
                timePicker.setCurrentHour(hourss);
                timePicker.setCurrentMinute(mins);
                hour = hourview.getCurrentItem();
                minuts = minView.getCurrentItem();
            }
        };
        hourview.addScrollListener(scrolListener);
        minView.addScrollListener(scrolListener);

    }

    @Override
    public void onClick(View v) {
        // Each weekday button toggles its own slot. If the day's name is in daylist, the slot is
        // set to empty with black text and the normal background; otherwise the name is written
        // back with red text and the selected background. contains can search the whole list
        // because each name can only sit in its own slot.
        switch (v.getId()) {
            case R.id.monday_week://周一
                if (daylist.contains("mon")) {   //已选中  移除
                    mon.setTextColor(Color.BLACK);
                    mon.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.week_bg));
                    daylist.set(0, "");
                } else {
                    mon.setTextColor(Color.RED);
                    daylist.set(0, "mon");
                    mon.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.sec_week_bg));
                }
                break;
            case R.id.tuersday_week: //周二
                if (daylist.contains("tue")) {
                    tue.setTextColor(Color.BLACK);
                    daylist.set(1, "");
                    tue.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.week_bg));
                } else {
                    tue.setTextColor(Color.RED);
                    daylist.set(1, "tue");
                    tue.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.sec_week_bg));
                }
                break;
            case R.id.wedsday_week: //周三
                if (daylist.contains("wed")) {
                    wed.setTextColor(Color.BLACK);
                    daylist.set(2, "");
                    wed.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.week_bg));
                } else {
                    wed.setTextColor(Color.RED);
                    daylist.set(2, "wed");
                    wed.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.sec_week_bg));
                }
                break;
            case R.id.thurday_week://周四
                if (daylist.contains("thu")) {
                    thu.setTextColor(Color.BLACK);
                    daylist.set(3, "");
                    thu.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.week_bg));
                } else {
                    thu.setTextColor(Color.RED);
                    daylist.set(3, "thu");
                    thu.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.sec_week_bg));
                }
                break;
            case R.id.friday_week: //周五
                if (daylist.contains("fri")) {
                    fri.setTextColor(Color.BLACK);
                    daylist.set(4, "");
                    fri.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.week_bg));
                } else {
                    fri.setTextColor(Color.RED);
                    daylist.set(4, "fri");
                    fri.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.sec_week_bg));
                }
                break;
            case R.id.saturday_week: //周六
                if (daylist.contains("sat")) {
                    sat.setTextColor(Color.BLACK);
                    daylist.set(5, "");
                    sat.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.week_bg));
                } else {
                    sat.setTextColor(Color.RED);
                    daylist.set(5, "sat");
                    sat.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.sec_week_bg));
                }
                break;
            case R.id.sunday_week://周日
                if (daylist.contains("sun")) {
                    sun.setTextColor(Color.BLACK);
                    daylist.set(6, "");
                    sun.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.week_bg));
                } else {
                    sun.setTextColor(Color.RED);
                    daylist.set(6, "sun");
                    sun.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.sec_week_bg));
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The density values and screenSize must be set before init, which reads them.
        DisplayMetrics dm1 = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm1);
        density = dm1.density;
        densityDpi = dm1.densityDpi;
        getScreenSize(this);
        this.init();
        // skip and save are only looked up in init, so their listeners can only be attached after
        // it.
        clockParam = new ClockSetParam();

        //skip到下一页
        skip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Skip stores nothing and schedules nothing.
                GoNext();
            }
        });

        //闹钟的设置
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fixed defaults for a first alarm: the classic ringtone from the app's raw
                // resources, volume 50, and the wake-up text.
                clockParam.isOpen = true;
                clockParam.bellPath = "android.resource://" + getPackageName() + "/" + R.raw.classic;
                clockParam.bellName = "Classic";
                clockParam.voLume = 50;
                clockParam.weiboon = false;
                clockParam.isSleepTime = 2;
                clockParam.txtString = getString(R.string.wake_up);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                long now = calendar.getTimeInMillis();
                // Today's date with the picked hour and minute and zeroed seconds. If that is not
                // after now, it moves to tomorrow; for example, picking 07:30 at 08:00 gives 07:30
                // the next day.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minuts);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long selectedTime = calendar.getTimeInMillis();
                clockParam.timeString = selectedTime;
                if (clockParam.timeString <= now) {
                    clockParam.timeString += 24 * 60 * 60 * 1000;
                }
                // Two passes: the first counts the selected days to size isReClock, and the second
                // fills it with their indexes. The default Monday to Friday selection gives
                // {0,1,2,3,4}. With no day selected the array is empty, which SaveAlarm treats as
                // a one-shot alarm.
                int count = 0;
                for (int i = 0; i < daylist.size(); i++) {
                    if (!daylist.get(i).equals("")) {
                        count++;
                    }
                }
                clockParam.isReClock = new int[count];
                count = 0;
                for (int i = 0; i < daylist.size(); i++) {
                    if (!daylist.get(i).equals("")) {
                        clockParam.isReClock[count] = i;
                        count++;
                    }
                }
                // The new ID is one more than the largest ID in itmesList, so it is 1 when the
                // list is empty.
                int clockid = 0;
                for (ClockSetParam eachparam : itmesList) {
                    if (eachparam.clockID > clockid) {
                        clockid = eachparam.clockID;
                    }
                }
                clockParam.clockID = clockid + 1;
                itmesList.add(clockParam);
                ClockBean clocks = new ClockBean();
                clocks.setClockItem(itmesList);
                // The whole list is serialized and stored under the key "clockitem" before
                // scheduling.
                CommonUtils.putGlobalString(FirstAddAlarm.this, "clockitem", clocks.toJsonStr());
                // Runs only after clockParam is fully filled, including clockID, which SaveAlarm
                // uses for its request codes.
                SaveAlarm(); //保存闹钟
                //保存完闹钟后跳转到下一页
                GoNext();
            }
        });

    }

    //按返回键结束页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen without saving, and the key event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
