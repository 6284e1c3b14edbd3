package com.renlafen.alarmclock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;

/**
 * Delete confirmed: cancels the alarm's registrations, removes the edited entry
 * (AppState.temperatureUnit) from the list, saves the list and goes back.
 */
class EditAlarmClock$9 implements View.OnClickListener {

	final EditAlarmClock activity;

	EditAlarmClock$9(EditAlarmClock activity, View view) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.CancelAlarm();
		activity.itmesList.remove(AppState.temperatureUnit);
		ClockBean alarmclockbean = new ClockBean();
		alarmclockbean.setClockItem(activity.itmesList);
		CommonUtils.putGlobalString(activity, "clockitem", alarmclockbean.toJsonStr());
		activity.popwindow.dismiss();
		activity.GoBack();
	}
}
