package com.renlafen.alarmclock;

import android.content.DialogInterface;

/**
 * Snooze choice from EditAlarmClock.sleeps, in the order of EditAlarmClockAdapter's snooze labels:
 * the chosen index is the snooze code (0 off, 1..5).
 */
class EditAlarmClock$4$6 implements android.content.DialogInterface.OnClickListener {

	final EditAlarmClock$4 itemClickListener;

	EditAlarmClock$4$6(EditAlarmClock$4 itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		itemClickListener.activity.eaca.RefshSleepTime(which);
	}
}
