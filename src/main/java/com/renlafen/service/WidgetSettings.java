/*
 * Reads widget settings from the default SharedPreferences: the first day of the week, stored as a
 * string, and a flag to adjust the columns.
 */
package com.renlafen.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 设置帮助对象。
 * 
 */
public final class WidgetSettings {
    private SharedPreferences prefs;
    private String firstDayKey = "first_day_week";
    private String adjustColumnsKey = "adjust_columns";
    /**
     * "1" is Sunday in the 1..7 scheme that CalendarMonth checks.
     */
    private String defaultFirstDay = "1";

    /**
     * 构造 WidgetSettings.
     * 
     * @param context
     *            上下文.
     */
    public WidgetSettings(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 得到每周的第一天.
     * 
     * @return 第一天.
     */
    public int getFirstDayOfWeek() {
        String dayOfWeek = prefs.getString(firstDayKey, defaultFirstDay);
        // A stored value that is not numeric makes parseInt throw NumberFormatException.
        return Integer.parseInt(dayOfWeek);
    }

    /**
     * 日历控件是否调整列的大小.
     * 
     * @return true 是.  false 否.
     */
    public boolean isAdjustColumns() {
        return prefs.getBoolean(adjustColumnsKey, false);
    }
}
