/*
 * Maps a CalendarMonth onto the calendar widget's RemoteViews. updateCalendar writes the month
 * title, the weekday header, a blank 6×7 grid and then the month's days. Views are found by name
 * through getIdentifier ("day1".."day7", "date" + row + column), so the layout must define them.
 * Whether the week starts on Sunday or Monday follows AppState.soundEnabled, the same flag
 * CalendarMonth.computeLayout reads, so header and grid agree. Today's weekday and date take the
 * highlight colour; the other cells are white.
 */
package com.renlafen.service;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.RemoteViews;

import com.renlafen.common.AppState;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * CalendarRenderer
 * 负责将{@link com.renlafen.service.CalendarMonth} 模型映射到日历的 widget。
 */
public final class CalendarRenderer {
	/**
	 * Supplies the validity, day numbers, year and month used by renderDays and updateCalendar.
	 */
	private CalendarMonth calendarModel;
	private Locale locale = Locale.getDefault();
	/**
	 * Once set to true it stays true for the renderer's lifetime.
	 */
	private boolean chinaLocale = false;
	private int highlightRed = 250;                 // 高亮显示当天时的文字颜色R值
	private int highlightGreen = 0;                 // 高亮显示当天时的文字颜色G值
	private int highlightBlue = 0;                  // 高亮显示当天时的文字颜色B值
	/**
	 * A drawable resource id passed to setBackgroundResource on today's cell.
	 */
	private int highlightSpan;                      // 高亮显示当天时设置到日期格上的背景图

	/**
	 * 构造 CalendarRenderer
	 * 
	 * @param month
	 *            日历的月份模型
	 */
	public CalendarRenderer(CalendarMonth month, int red, int green, int blue, int span) {

		this.calendarModel = month;
		this.highlightRed = red;
		this.highlightGreen = green;
		this.highlightBlue = blue;
		this.highlightSpan = span;
	}

	/**
	 * 设置日历标题栏的星期名称，并高亮今天
	 * 
	 * @param context
	 * @param views
	 */
	private void renderWeekdays(Context context, RemoteViews views) {
		// getShortWeekdays is 1-based (Calendar.SUNDAY = 1 through SATURDAY = 7), so day indexes
		// it directly in Sunday-first mode.
		for (int day = 1; day <= 7; ++day) {
			int viewId = context.getResources().getIdentifier("day" + day, "id", context.getPackageName());
			calendarModel.getFirstDayOfWeek();
			DateFormatSymbols symbols = new DateFormatSymbols();
			// A value of 1 means Sunday first and 2 means Monday first.
			int weekday = AppState.soundEnabled ? 1 : 2;
			String dayName = "";
			if (weekday == 1) {
				String shortDay = symbols.getShortWeekdays()[day];
				if ((Locale.getDefault().getCountry() != null && Locale.getDefault().getCountry().equals("CN"))
						|| (Locale.getDefault().getCountry().equals("zh-CN"))) {
					chinaLocale = true;
				}
				if (chinaLocale || locale.getCountry().equals("TW")) {
					// Keeps only the last character, so a short name such as 周一 shows as 一.
					shortDay = shortDay.substring(shortDay.length() - 1, shortDay.length());
					dayName = shortDay;
				} else
					dayName = symbols.getShortWeekdays()[day];
			} else {
				// 周一为每周第一天：依次取数组的第2-7项，最后取第1项（周日）
				String shortDay;
				if (day!=7)
					shortDay= symbols.getShortWeekdays()[day+1];
				else
					shortDay= symbols.getShortWeekdays()[1];
				if ((Locale.getDefault().getCountry() != null && Locale.getDefault().getCountry().equals("CN"))
						|| (Locale.getDefault().getCountry().equals("zh-CN"))) {
					chinaLocale = true;
				}
				if (chinaLocale || locale.getCountry().equals("TW")) {
					shortDay = shortDay.substring(shortDay.length() - 1, shortDay.length());
					dayName = shortDay;
				} else
					dayName = day!=7? symbols.getShortWeekdays()[day + 1] : symbols.getShortWeekdays()[1];
			}

			views.setTextViewText(viewId, dayName);
			if (weekday == 1) {
				// DAY_OF_WEEK uses Sunday = 1, which matches the header position when Sunday comes
				// first.
				int _currentday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
				if (day == _currentday) {
                    views.setTextColor(viewId, Color.rgb(highlightRed, highlightGreen, highlightBlue));
				} else {
					views.setTextColor(viewId, Color.WHITE);
				}
			}
			if (weekday == 2) {
				int _currentday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

				// In Monday-first mode, Sunday (1) becomes 8 and then 7, the last column; Monday
				// (2) becomes 1.
				if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
					_currentday = 8;
				}
				_currentday = _currentday-1;
				if (day == _currentday) {
                    views.setTextColor(viewId, Color.rgb(highlightRed, highlightGreen, highlightBlue));
				} else {
					views.setTextColor(viewId, Color.WHITE);
				}
			}

		}
	}

	/**
	 * 清楚日历控件的所有内容
	 * 
	 * @param context
	 *            上下文
	 * @param layout
	 *            布局文件
	 */
	private static void clearDayCells(Context context, RemoteViews layout) {
		// Blanks every cell of the 6×7 grid with a single space. The ids are "date" + row +
		// column, for example "date25". Today's background is dropped too; renderDays sets it again.
		for (int column = 0; column < 7; ++column) {
			for (int row = 0; row < 6; ++row) {
				layout.setTextViewText(context.getResources().getIdentifier("date" + row + column, "id", context.getPackageName()), " ");
				layout.setInt(context.getResources().getIdentifier("date" + row + column, "id", context.getPackageName()), "setBackgroundResource", 0);
			}
		}
	}

	/**
	 * 设置日期栏的日历按天呈现放到布局里面去
	 * 
	 * @param context
	 *            上下文
	 * @param layout
	 *            视图
	 */
	private void renderDays(Context context, RemoteViews layout) {
		// Two spaces are appended to every date cell's text, not only to today's.
		String customTodayText = "  ";
		// Each column is walked top to bottom. nextDay holds the date one row further down, and
		// the walk stops once that date would pass the month's end. For example, with 31 days and
		// firstDayIndex 3, column 0 gives row 0 blank, then 5, 12, 19 and 26; the next date would
		// be 33, so it stops.
		for (int column = 0; column < 7; ++column) {
			int row = 0;
			int nextDay = 0;
			do {

				// 从控件列的左方向计算每一项显示的一个日期
				int day = 0;
				if (calendarModel.isValidCell(row, column)) {
					day = calendarModel.dayAt(row, column);
				}

				// A day of 0 marks a cell outside the month. Leading cells from the previous month
				// are never drawn, so they keep the blank text set by clearDayCells.
				if (day > 0) {
					int dateViewId = context.getResources().getIdentifier("date" + row + column, "id", context.getPackageName());

					String smallSpace = "  ";
					// Every cell text is exactly 6 characters. For example "   5" + "  " and "
					// 15" + "  " both have 6, so the digits line up.
					if (day < 10) {
						smallSpace = "   ";
					}
					String dateInText = smallSpace + day + customTodayText;

					// Today is the date held in CalendarService's static fields, so the highlight
					// appears only when the shown month contains it.
					if (calendarModel.getYear() == CalendarService.year && calendarModel.getMonth() == CalendarService.month && day == CalendarService.day) {
						// 今天：设置背景图并变更字体颜色
						SpannableStringBuilder str = new SpannableStringBuilder();
						str.append(dateInText);
                        layout.setInt(dateViewId, "setBackgroundResource", highlightSpan);
						layout.setTextViewText(dateViewId, str);
                        layout.setTextColor(dateViewId, Color.rgb(highlightRed, highlightGreen, highlightBlue));

					} else {
						layout.setTextViewText(dateViewId, dateInText);
						layout.setTextColor(dateViewId,Color.WHITE);
					}
					nextDay = day + 7;
				}

				row++;
			} while (nextDay <= calendarModel.getDaysInMonth());
		}
	}

	/**
	 * 将日历模型的内容映射到ＲemoteViews 当中
	 * 
	 * @param context
	 *            上下文
	 * @param layout
	 *            布局
	 */
	public final void updateCalendar(Context context, RemoteViews layout) {
		// LLLL is the stand-alone month pattern; at API 8 or lower the MMMM pattern is used
		// instead.
		String monthFormat = "LLLL yyyy  ";
		if (Build.VERSION.SDK_INT <= 8) {
			monthFormat = "MMMM yyyy ";
		}

		SimpleDateFormat monthYearFormatter = new SimpleDateFormat(monthFormat);
		Calendar cal = Calendar.getInstance();
		// Pins the date to the 1st of the model's month so the title shows the model's month, not
		// today's.
		cal.set(calendarModel.getYear(), calendarModel.getMonth(), 1);
		layout.setTextViewText(2131427408, monthYearFormatter.format(cal.getTime()));

		// clearDayCells must run before renderDays so that cells from a longer previous month and
		// the old today background disappear.
		renderWeekdays(context, layout);
		clearDayCells(context, layout);
		renderDays(context, layout);
	}
}
