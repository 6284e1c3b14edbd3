/*
 * Turns the dialog's tick array into a day-index array for the edited alarm.
 */
package com.renlafen.alarmclock;

import android.content.DialogInterface;

/**
 * Repeat dialog OK: the ticked days of areaState (0 = Monday .. 6 = Sunday) become isReClock.
 */
class EditAlarmClock$4$4 implements android.content.DialogInterface.OnClickListener {

	final EditAlarmClock$4 itemClickListener;

	EditAlarmClock$4$4(EditAlarmClock$4 itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean[] areaState = itemClickListener.activity.areaState;
		// The first pass sizes the array to the ticked count, so no ticks give an empty array.
		int count = 0;
		for (int i = 0; i < areaState.length; i++) {
			if (areaState[i])
				count++;
		}
		int[] days = new int[count];
		int n = 0;
		// The second pass fills it in ascending day order, so Monday and Wednesday ticked give {0,
		// 2}.
		for (int i = 0; i < areaState.length; i++) {
			if (areaState[i])
				days[n++] = i;
		}
		itemClickListener.activity.eaca.RefshReclcok(days);
	}
}
