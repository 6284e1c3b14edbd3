/*
 * Click handler that stops the ringing alarm and cancels notification 1013.
 */
package com.renlafen.activity;

import android.app.NotificationManager;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;

class StopAlarmClickListener implements View.OnClickListener {
	StopAlarmClickListener(CustomClock activity, NotificationManager notificationManager) {
		this.activity = activity;
		this.notificationManager = notificationManager;
	}
	private final CustomClock activity;
	private final NotificationManager notificationManager;
	@Override
	public void onClick(View v) {
		// An alarm with no repeat days is switched off, and the whole list is saved to the
		// clockitem setting that AlarmSchedulerTask reloads from. Repeating alarms stay open.
		if(activity.csp!=null&&(activity.csp.isReClock==null||activity.csp.isReClock.length==0))
		{
			activity.csp.isOpen=false;
			ClockBean clockBean=new ClockBean();
			clockBean.setClockItem(activity.itmesList);
			CommonUtils.putGlobalString(activity, "clockitem", clockBean.toJsonStr());
		}
		notificationManager.cancel(1013);
		activity.StopAlarm();
	}
}
