/*
 * Cancel-button listener for the popup; it only dismisses activity.popwindow, which popView
 * creates.
 */
package com.renlafen.alarmclock;

import android.view.View;

class EditAlarmClock$10 implements View.OnClickListener {

	final EditAlarmClock activity;

	EditAlarmClock$10(EditAlarmClock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popwindow.dismiss();
	}
}
