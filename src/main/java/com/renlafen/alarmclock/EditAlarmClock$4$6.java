package com.renlafen.alarmclock;

import android.content.DialogInterface;

/**
 * Snooze choice from listStrings6 (awake, sleep3, sleep4, sleep5): the first entry turns snooze
 * off (0), the others keep the snooze code their names carry (3, 4, 5).
 */
class EditAlarmClock$4$6 implements android.content.DialogInterface.OnClickListener {

	final EditAlarmClock$4 this$1;

	EditAlarmClock$4$6(EditAlarmClock$4 itemClickListener) {
		this$1 = itemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this$1.this$0.eaca.RefshSleepTime(which == 0 ? 0 : which + 2);
	}
}
