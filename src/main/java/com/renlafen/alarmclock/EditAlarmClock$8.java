package com.renlafen.alarmclock;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Time picked from setAlarm: stored as today at that hour and minute and shown in nowTime.
 */
class EditAlarmClock$8 implements TimePickerDialog.OnTimeSetListener {

	final EditAlarmClock this$0;

	EditAlarmClock$8(EditAlarmClock activity) {
		this$0 = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		this$0.mCalendar.setTimeInMillis(System.currentTimeMillis());
		this$0.mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		this$0.mCalendar.set(Calendar.MINUTE, minute);
		this$0.mCalendar.set(Calendar.SECOND, 0);
		this$0.mCalendar.set(Calendar.MILLISECOND, 0);
		EditAlarmClock.clockParam.timeString = this$0.mCalendar.getTimeInMillis();
		this$0.mTextView.setText(this$0.TIMES24_Format
				.format(EditAlarmClock.clockParam.timeString));
	}
}
