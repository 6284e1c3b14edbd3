package com.renlafen.alarmclock;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Rows of the edit menu (see EditAlarmClockAdapter): 0 time, 1 repeat days, 2 bell, 3 snooze,
 * 5 label. Row 4 is the volume bar and has no dialog.
 */
class EditAlarmClock$4 implements AdapterView.OnItemClickListener {

	final EditAlarmClock activity;
	private final String[] bellNames;

	EditAlarmClock$4(EditAlarmClock activity, String[] listStrings6, String[] bellNames) {
		this.activity = activity;
		this.bellNames = bellNames;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			// The picker opens at the alarm's time, or at the current time when none is set.
			if (EditAlarmClock.clockParam.timeString != null)
				activity.mCalendar.setTimeInMillis(EditAlarmClock.clockParam.timeString);
			else
				activity.mCalendar.setTimeInMillis(System.currentTimeMillis());
			new TimePickerDialog(activity, new EditAlarmClock$4$1(this,
					(ViewEditClockHolder) view.getTag()),
					activity.mCalendar.get(Calendar.HOUR_OF_DAY),
					activity.mCalendar.get(Calendar.MINUTE), true).show();
			break;
		case 1:
			// areaState is ticked in place by the dialog; OK turns it into isReClock.
			for (int i = 0; i < activity.areaState.length; i++)
				activity.areaState[i] = false;
			if (EditAlarmClock.clockParam.isReClock != null)
				for (int day : EditAlarmClock.clockParam.isReClock)
					activity.areaState[day] = true;
			new AlertDialog.Builder(activity)
					.setTitle(R.string.repeat)
					.setOnCancelListener(new EditAlarmClock$4$2(this))
					.setMultiChoiceItems(activity.days, activity.areaState,
							new EditAlarmClock$4$3(this))
					.setPositiveButton(R.string.ok, new EditAlarmClock$4$4(this))
					.setNegativeButton(R.string.cancel, null).show();
			break;
		case 2:
			// Built-in sounds, a system ringtone (request 1) or an audio file (request 2).
			new AlertDialog.Builder(activity)
					.setTitle(R.string.choose_the_bell_source)
					.setItems(new String[] { activity.getString(R.string.buildin),
							activity.getString(R.string.ring),
							activity.getString(R.string.music_library) },
							new EditAlarmClock$4$5(this, bellNames)).show();
			break;
		case 3:
			new AlertDialog.Builder(activity)
					.setTitle(R.string.nap)
					.setItems(activity.sleeps, new EditAlarmClock$4$6(this)).show();
			break;
		case 5:
			EditText editText = new EditText(activity);
			editText.setText(EditAlarmClock.clockParam.txtString);
			new AlertDialog.Builder(activity)
					.setTitle(R.string.name)
					.setView(editText)
					.setPositiveButton(R.string.ok, new EditAlarmClock$4$10(this, editText))
					.setNegativeButton(R.string.cancel, new EditAlarmClock$4$11(this))
					.show();
			break;
		default:
			break;
		}
	}
}
