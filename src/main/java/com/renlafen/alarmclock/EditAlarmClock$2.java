/*
 * Top cancel-button listener that hands off to GoBack, which picks the next screen.
 */
package com.renlafen.alarmclock;

import android.view.View;

class EditAlarmClock$2 implements View.OnClickListener {

	final EditAlarmClock activity;

	EditAlarmClock$2(EditAlarmClock activity) {
		this.activity = activity;
	}

	// 返回闹钟页面
	@Override
	public void onClick(View v) {
		activity.GoBack();
	}
}
