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

	final EditAlarmClock this$0;

	EditAlarmClock$9(EditAlarmClock activity, View view) {
		this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		this$0.CancelAlarm();
		this$0.itmesList.remove(AppState.temperatureUnit);
		ClockBean alarmclockbean = new ClockBean();
		alarmclockbean.setClockItem(this$0.itmesList);
		CommonUtils.putGlobalString(this$0, "clockitem", alarmclockbean.toJsonStr());
		this$0.popwindow.dismiss();
		this$0.GoBack();
	}
}
