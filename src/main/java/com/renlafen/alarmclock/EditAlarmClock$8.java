/*
 * Converts the hour and minute from a TimePickerDialog into epoch milliseconds in the shared
 * EditAlarmClock.clockParam, using the activity's mCalendar, then redraws the activity's time text
 * in 24-hour form.
 */
package com.renlafen.alarmclock;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Time picked from setAlarm: stored as today at that hour and minute and shown in nowTime.
 */
class EditAlarmClock$8 implements TimePickerDialog.OnTimeSetListener {

	final EditAlarmClock activity;

	EditAlarmClock$8(EditAlarmClock activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Starting from now sets the date to today; clearing seconds and milliseconds makes 07:30
		// store exactly 07:30:00.000.
		activity.mCalendar.setTimeInMillis(System.currentTimeMillis());
		activity.mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		activity.mCalendar.set(Calendar.MINUTE, minute);
		activity.mCalendar.set(Calendar.SECOND, 0);
		activity.mCalendar.set(Calendar.MILLISECOND, 0);
		EditAlarmClock.clockParam.timeString = activity.mCalendar.getTimeInMillis();
		activity.mTextView.setText(activity.TIMES24_Format
				.format(EditAlarmClock.clockParam.timeString));
	}
}
