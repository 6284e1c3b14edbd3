package com.renlafen.common;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;

import java.util.Calendar;

/**
 * Chinese lunar date of the civil day that a Calendar holds, in that Calendar's time zone.
 * toString() gives the sexagenary year, the month and the day, for example "甲辰年八月十五" or,
 * in a leap month, "甲辰年闰四月初一". The month always ends in "月" and the day is always two
 * characters, so the last two characters are the day and the two before them end the month.
 */
public class LunarDate {
	private static final String[] STEMS = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
	private static final String[] BRANCHES = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
	private static final String[] MONTHS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二" };
	private static final String[] DAY_TENS = { "初", "十", "廿", "三" };
	private static final String[] DAY_UNITS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

	/** Year within the 60-year cycle, 1 being 甲子. */
	private int cycleYear;
	/** Lunar month, 1 to 12. */
	private int month;
	private boolean leapMonth;
	/** Lunar day, 1 to 30. */
	private int day;

	public LunarDate(Calendar calendar) {
		ChineseCalendar chinese = new ChineseCalendar(TimeZone.getTimeZone(calendar.getTimeZone().getID()));
		chinese.setTimeInMillis(calendar.getTimeInMillis());
		cycleYear = chinese.get(ChineseCalendar.YEAR);
		month = chinese.get(ChineseCalendar.MONTH) + 1;
		leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
		day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
	}

	/**
	 * Days 10, 20 and 30 are 初十, 二十 and 三十; the other days use 初, 十, 廿 or 三 before the unit.
	 */
	private static String dayName(int day) {
		if (day == 10)
			return "初十";
		if (day == 20)
			return "二十";
		if (day == 30)
			return "三十";
		return DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1];
	}

	@Override
	public String toString() {
		return STEMS[(cycleYear - 1) % 10] + BRANCHES[(cycleYear - 1) % 12] + "年" + (leapMonth ? "闰" : "")
				+ MONTHS[month - 1] + "月" + dayName(day);
	}
}
