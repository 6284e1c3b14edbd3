package com.renlafen.service;

import com.renlafen.common.AppState;

import java.util.Calendar;

/**
 * CalendarMonth 维护当前月份的基础信息
 * 
 * 此类是线程不安全的。
 */
public final class CalendarMonth {
	private Calendar calendar;
	private int firstDayIndex;
	private int daysInPrevMonth;
	private int daysInMonth;
	private int leadingPadding;
	private final int firstDayOfWeek;

	/**
	 * 构造 CalendarMonth 根据年，月和每周第一天
	 * 
	 * @param y
	 *            年.
	 * @param m
	 *            月.Jan
	 *            指 0.
	 * @param firstDayOfWeek
	 *            每周第一天. Sunday=1, ..., Saturday=7.
	 */
	public CalendarMonth(int y, int m, int firstDayOfWeek) {
		// firstDayOfWeek must be 1 (Sunday) through 7 (Saturday).
		if (firstDayOfWeek <= 0 || firstDayOfWeek > 7) {
			throw new IllegalArgumentException();
		}

		this.firstDayOfWeek = firstDayOfWeek;

		this.calendar = Calendar.getInstance();
		this.calendar.set(Calendar.YEAR, y);
		this.calendar.set(Calendar.MONTH, m);
		this.calendar.set(Calendar.DAY_OF_MONTH, 1);
		this.calendar.set(Calendar.HOUR_OF_DAY, 0);
		this.calendar.set(Calendar.MINUTE, 0);
		this.calendar.set(Calendar.SECOND, 0);
		// 让日历重新计算各字段
		this.calendar.getTimeInMillis();
		// computeLayout is also called after each widget refresh, so a change of
		// AppState.soundEnabled is picked up there.
		this.computeLayout();
	}

	/**
	 * 返回设定好的年份
	 * 
	 * @return 表示年份的四位整型值
	 */
	public final int getYear() {
		return this.calendar.get(Calendar.YEAR);
	}

	/**
	 * 返回设定好的月份
	 * 
	 * @return 0-11 表示1月到12月
	 */
	public final int getMonth() {
		return this.calendar.get(Calendar.MONTH);

	}

	/**
	 * 一个查询给定的行和列的单元格是否包含当前月的单元格。
	 * 
	 * @param r
	 *            行 (从 0 开始)
	 * @param c
	 *            列 (从 0 开始)
	 * @return true 是当前月的有效的单元， false 不是当前月
	 */
	public final boolean isValidCell(int r, int c) {
		if (r < 0 || c < 0) {
			return false;
		}
		if (r > 5 || c > 6) {
			return false;
		} else if (r == 0 && c < this.firstDayIndex) {
			return false;
		} else if ((r * 7 + c - this.firstDayIndex + 1) > this.daysInMonth) {
			return false;
		}

		return true;
	}

	/**
	 * 给行和列的当前月份返回到日期的值。
	 * 
	 * @param r
	 *            行 (从 0 开始). 注意 第一行的前几列会
	 *            返回上个月的日期。
	 * @param c
	 *            列 (从 0 开始).
	 * @return 日期
	 */
	public final int dayAt(int r, int c) {
		if (r == 0 && c < this.firstDayIndex) {
			// Example: a previous month of 31 days and firstDayIndex 3. Column 0 gives 31+0-3+1 =
			// 29.
			return this.daysInPrevMonth + c - this.firstDayIndex + 1;
		}
		int day = r * 7 + c - this.firstDayIndex + 1;
		if (day > this.daysInMonth) {
			// Days past the month end wrap into the next month. For example 32 becomes 2 in a
			// 30-day month.
			day -= this.daysInMonth;
		}
		return day;
	}

	/**
	 * 返回每周第一天的值
	 * 
	 * @return 周第一天的 偏移/指数
	 */
	public final int getFirstDayOfWeek() {
		return this.firstDayOfWeek;
	}

	/**
	 * 返回当前月的日子
	 * 
	 * @return 日子
	 */
	public final int getDaysInMonth() {
		return this.daysInMonth;
	}

	/**
	 * 计算日历布局
	 */
	public final void computeLayout() {
		this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Steps back one month to read its length, then returns. The calendar sits on day 1, so
		// neither step rolls over.
		this.calendar.add(Calendar.MONTH, -1);
		this.daysInPrevMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		this.calendar.add(Calendar.MONTH, +1);
		int firstDayIndexInWeek = this.calendar.get(Calendar.DAY_OF_WEEK);
		
		// Must match the mode in CalendarRenderer. Mode 2 subtracts one more for Monday-first
		// columns. Example: a Wednesday start (4) with firstDayOfWeek 1 gives padding 3 in mode 1
		// and 2 in mode 2. A Sunday start in mode 2 gives -1 + 7 = 6, the last column.
		int mode =1;
		if(AppState.soundEnabled){
            mode = 1;
        }else{
            mode = 2;
        }
		
		if (mode==1) {
			this.leadingPadding = firstDayIndexInWeek - this.firstDayOfWeek;
		}
		if (mode==2) {
			this.leadingPadding = firstDayIndexInWeek - this.firstDayOfWeek - 1;
		}
		if (this.leadingPadding < 0) {
			this.leadingPadding += 7;
		}

		this.firstDayIndex = this.leadingPadding;
	}
}
