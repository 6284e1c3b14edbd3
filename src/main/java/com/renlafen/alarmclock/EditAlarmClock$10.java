package com.renlafen.alarmclock;

import android.view.View;

/**
 * Closes the popup opened by popView.
 */
class EditAlarmClock$10 implements View.OnClickListener {

	final EditAlarmClock this$0;

	EditAlarmClock$10(EditAlarmClock activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		this$0.popwindow.dismiss();
	}
}
