package com.renlafen.alarmclock;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Stores the picked time as today's date at that hour and minute, with seconds and milliseconds
 * set to zero.
 */
class EditAlarmClock$4$1 implements TimePickerDialog.OnTimeSetListener {

		private final ViewEditClockHolder viewHolder;
		final EditAlarmClock$4 this$1;

		EditAlarmClock$4$1(EditAlarmClock$4 itemClickListener, ViewEditClockHolder holder) {
			this$1 = itemClickListener;
			viewHolder = holder;
		}

		@Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			
			this$1.this$0.mCalendar.setTimeInMillis(System.currentTimeMillis());
			
			this$1.this$0.mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
			
			this$1.this$0.mCalendar.set(Calendar.MINUTE, minute);
			
			this$1.this$0.mCalendar.set(Calendar.SECOND, 0);
			this$1.this$0.mCalendar.set(Calendar.MILLISECOND, 0);
			// The result may lie in the past, for example 06:30 picked at 22:10. Storing then
			// moves it a day ahead.
			EditAlarmClock.clockParam.timeString = this$1.this$0.mCalendar
					.getTimeInMillis();
			viewHolder.texttv.setText(this$1.this$0.TIMES24_Format
					.format(EditAlarmClock.clockParam.timeString));
		}
	}
