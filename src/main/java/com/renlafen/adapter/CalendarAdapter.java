/*
 * Supplies a six-week month grid: the constructor moves the given Calendar back from the first of
 * its month to the start of that week and records 42 consecutive dates. getView turns each date
 * into a cell with the solar day number above a lunar label. AppState flags decide whether weeks
 * start on Sunday or Monday and whether the lunar line is shown. Cells from other months are left
 * blank and today's cell is drawn in red.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.common.AppState;
import com.renlafen.common.LunarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This class is responsible for creating the cells that make up the day of the
 * month
 */
public final class CalendarAdapter extends BaseAdapter {
    private Locale locale = Locale.getDefault();
    /**
     * Zero-based month of the grid, captured in buildDays before the calendar is moved back;
     * getView blanks every cell whose date falls in another month.
     */
    private int month = 0;
    private Activity activity;
    private ArrayList<Date> days;
    /**
     * Holds the Calendar passed to the constructor, not a copy. buildDays moves it, so afterwards
     * it sits on the day after the last cell.
     */
    private Calendar currentMonth = Calendar.getInstance();
    /**
     * Fixed at construction; getView compares each cell's year, month and day with this instant.
     */
    private Calendar today = Calendar.getInstance();

    public CalendarAdapter(final Activity activity, final Calendar current) {
        
        currentMonth = current;
        this.activity = activity;
        this.activity.getResources();
        this.days = buildDays();
    }

    private ArrayList<Date> buildDays() {

        currentMonth.set(Calendar.DAY_OF_MONTH, 1);

        month = currentMonth.get(Calendar.MONTH);

        // 1: weeks start on Sunday, 2: weeks start on Monday
        int start_of_week = 1;
        // soundEnabled true selects Sunday-first weeks and false selects Monday-first.
        // DayNumberAdapter and ScaledNumberAdapter read the same flag to order their header
        // labels.
        if (AppState.soundEnabled)
            start_of_week = 1;
        else
            start_of_week = 2;
        int day = 0;
        // Offset back to the week's first column. For a month starting on Wednesday (DAY_OF_WEEK
        // 4) the offset is 3 with Sunday-start and 2 with Monday-start. A Sunday first day under
        // Monday-start gives -1, which is mapped to 6 so the grid begins on the previous Monday.
        if (start_of_week == 2) {

            day = currentMonth.get(Calendar.DAY_OF_WEEK) - 2;
            if (day < 0)
                day = 6;

        }
        if (start_of_week == 1) {
            day = currentMonth.get(Calendar.DAY_OF_WEEK) - 1;
            if (day < 0)
                day = 6;
        }

        currentMonth.add(Calendar.DAY_OF_WEEK, -day);

        final ArrayList<Date> days = new ArrayList<Date>();

        // 42 cells are six rows of seven, enough for any month however its first day falls, so
        // getCount is always 42.
        for (int i = 1; i <= 42; i++) {
            days.add(currentMonth.getTime());
            currentMonth.add(Calendar.DATE, 1);
        }
        return days;
    }

    public final int getCount() {
        return days.size();
    }

    public final Object getItem(final int position) {
        return days.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {

        // Builds a fresh vertical cell on every call rather than reusing convertView. The cell is
        // tagged with its Date and given id position + 500.
        final LinearLayout linear = new LinearLayout(this.activity);
        linear.setId(position + 500);

        final LinearLayout linear1 = new LinearLayout(this.activity);
        linear1.setOrientation(LinearLayout.HORIZONTAL);

        linear.setGravity(Gravity.CENTER);
        linear.setOrientation(LinearLayout.VERTICAL);
        linear.setBackgroundColor(Color.TRANSPARENT);

        final Date date = (Date) getItem(position);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final int usemonth = calendar.get(Calendar.MONTH);

        final TextView textNongli = new TextView(this.activity);
        textNongli.setGravity(Gravity.CENTER_HORIZONTAL);
        textNongli.setTextSize(5);
        textNongli.setTextColor(Color.YELLOW);
        final LunarDate ld = new LunarDate(calendar);
        final String chineseDazzle = ld.toString();
        final int length = chineseDazzle.length();
        // Takes the last two characters of LunarDate.toString as the lunar day and the two before
        // them as the month, so that string must end with month then day.
        final String day = chineseDazzle.substring(length - 2, length);
        final String month = chineseDazzle.substring(length - 4, length - 2);
        // On the first lunar day the cell shows the month instead. '十一月' is tested before '一月'
        // because it contains it, and an indexOf of 0 counts as no match.
        if (day.equals("初一")) {
            if (chineseDazzle.indexOf("十一月") > 0) {
                textNongli.setText("冬月");

            } else if (chineseDazzle.indexOf("十二月") > 0) {
                textNongli.setText("腊月");
            } else if (chineseDazzle.indexOf("一月") > 0) {
                textNongli.setText("正月");
            } else {
                textNongli.setText(month);
            }
        } else {
            textNongli.setText(day);
        }

        // Either flag can hide the lunar line: dayOfWeekEnabled false always does, and
        // weiboPosting false does unless the default locale's country is TW.
        if (!AppState.dayOfWeekEnabled)
            textNongli.setText(" ");

        if (!AppState.weiboPosting) {
            if (!this.locale.getCountry().equals("TW")) {
                textNongli.setText(" ");
            }
        }

        final TextView textSolar = new TextView(this.activity);
        textSolar.setGravity(Gravity.CENTER_HORIZONTAL);
        textSolar.setBackgroundColor(Color.TRANSPARENT);
        textSolar.setTextSize(10.0f);
        textSolar.setTextColor(Color.YELLOW);
        final Typeface tf = Typeface.createFromAsset(this.activity.getAssets(), "digital-7.ttf");
        textSolar.setTypeface(tf);

        textSolar.setText(String.valueOf(date.getDate()));
        textSolar.setId(position + 500);
        linear.setTag(date);

        final Date date2 = this.today.getTime();

        // Compares year, month and day only, so any time of day on today's date matches.
        if (date2.getYear() == date.getYear() && date2.getMonth() == date.getMonth()
                && date2.getDate() == date.getDate()) {

            textSolar.setTextColor(Color.RED);
            textNongli.setTextColor(Color.RED);
        }
        // Runs after the today check, so a leading or trailing date from a neighbouring month
        // stays blank even when it is today.
        if (usemonth != this.month) {
            textNongli.setText("");
            textSolar.setText("");
        }

        LinearLayout.LayoutParams param;
        // 公历 日期

        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        linear.addView(textSolar, param);
        // 农历
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        linear.addView(textNongli, param);

        return linear;
    }

    /**
     * Only forwards to BaseAdapter. days is built once in the constructor, so the 42 dates stay
     * the same.
     */
    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

}
