package com.renlafen.alarmclock;

import android.view.View;
import android.widget.AdapterView;

/**
 * Delete row: asks for confirmation in the popup built by popView.
 */
class EditAlarmClock$7 implements AdapterView.OnItemClickListener {

	final EditAlarmClock activity;

	EditAlarmClock$7(EditAlarmClock activity, DeleteAlarmClockAdapter adapter) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.popView();
	}
}
