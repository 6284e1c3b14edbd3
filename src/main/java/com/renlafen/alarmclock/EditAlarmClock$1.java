/*
 * A main-looper Handler that, on message 0, copies the picked contact's name and number from
 * AppState.weatherSummary and AppState.weatherIcon into the shared clockParam and redraws the
 * phone row through activity.pa.
 */
package com.renlafen.alarmclock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renlafen.common.AppState;

class EditAlarmClock$1 extends Handler {

	final EditAlarmClock activity;

	EditAlarmClock$1(EditAlarmClock activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	// 选择联系人后刷新电话显示
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			EditAlarmClock.clockParam.phoneName = AppState.weatherSummary;
			EditAlarmClock.clockParam.phoneString = AppState.weatherIcon;

			activity.pa.updateView(AppState.weatherSummary, AppState.weatherIcon);
			break;
		default:
			break;
		}
	}
}
