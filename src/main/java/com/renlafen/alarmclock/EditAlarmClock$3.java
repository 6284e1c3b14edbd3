/*
 * Save-button handler: it refuses to save without a picked time. Otherwise it merges the AppState
 * toggles into clockParam and adds or replaces the clock in itmesList. It then writes the whole
 * list as JSON under "clockitem", schedules the alarm through SaveAlarm and leaves through GoBack.
 */
package com.renlafen.alarmclock;

import android.app.AlertDialog;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;

class EditAlarmClock$3 implements View.OnClickListener {

	final EditAlarmClock activity;

	EditAlarmClock$3(EditAlarmClock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(EditAlarmClock.clockParam.timeString ==null || EditAlarmClock.clockParam.timeString<=0){
			new AlertDialog.Builder(activity)
			.setTitle("                                                                                                                                   ")
			.setMessage("请选择闹钟时间")
			.setPositiveButton("确定", null).show();
		}else{
		// CancelAlarm runs before clockParam changes, so it still reads the stored clockID and the
		// weekdays in reweek from when the clock was loaded.
		if (AppState.weatherRequested && EditAlarmClock.clockParam.isOpen)
			activity.CancelAlarm();
		EditAlarmClock.clockParam.isOpen = AppState.keepScreenOn;
		EditAlarmClock.clockParam.voLume = AppState.cacheVersion;
		EditAlarmClock.clockParam.weiboon = AppState.weiboSendEnabled;
		// A time not in the future moves one day ahead; e.g. 07:00 saved at 09:00 becomes 07:00
		// tomorrow.
		if (EditAlarmClock.clockParam.timeString <= System.currentTimeMillis())
			EditAlarmClock.clockParam.timeString += 86400000L;
		// A new clock gets the highest existing clockID plus one, so an empty list gives ID 1.
		if (!AppState.weatherRequested) {
			//设置闹钟ID
			int idClock = 0;
			for (ClockSetParam clockparam : activity.itmesList) {
				if (clockparam.clockID > idClock) {
					idClock = clockparam.clockID;
				}
			}
			EditAlarmClock.clockParam.clockID = idClock + 1;
			activity.itmesList.add(EditAlarmClock.clockParam);
		} else
			activity.itmesList.set(AppState.temperatureUnit, EditAlarmClock.clockParam);
		ClockBean alarmclockbean = new ClockBean();
		alarmclockbean.setClockItem(activity.itmesList);
		CommonUtils
				.putGlobalString(activity, "clockitem",
						alarmclockbean.toJsonStr());
		activity.SaveAlarm();
		activity.GoBack();
		}
	}
}
