/*
 * Time-picker callback that sets the activity's shared mCalendar to today at the picked hour and
 * minute. It stores the millis in clockParam.timeString and shows that time as HH:mm in the row's
 * text view.
 */
package com.renlafen.alarmclock;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

class EditAlarmClock$4$1 implements TimePickerDialog.OnTimeSetListener {

		private final ViewEditClockHolder viewHolder;
		final EditAlarmClock$4 itemClickListener;

		EditAlarmClock$4$1(EditAlarmClock$4 itemClickListener, ViewEditClockHolder holder) {
			this.itemClickListener = itemClickListener;
			viewHolder = holder;
		}

		@Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			
			// Starting from now keeps the date today; a time already past is moved to tomorrow
			// only when the clock is saved.
			itemClickListener.activity.mCalendar.setTimeInMillis(System.currentTimeMillis());
			
			itemClickListener.activity.mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
			
			itemClickListener.activity.mCalendar.set(Calendar.MINUTE, minute);
			
			// Seconds and milliseconds are zeroed so the alarm fires exactly on the minute.
			itemClickListener.activity.mCalendar.set(Calendar.SECOND, 0);
			itemClickListener.activity.mCalendar.set(Calendar.MILLISECOND, 0);
			EditAlarmClock.clockParam.timeString = itemClickListener.activity.mCalendar
					.getTimeInMillis();
			viewHolder.texttv.setText(itemClickListener.activity.TIMES24_Format
					.format(EditAlarmClock.clockParam.timeString));
		}
	}
