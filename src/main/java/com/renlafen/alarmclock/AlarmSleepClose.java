package com.renlafen.alarmclock;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;

/**
 * Opened from the snooze notification (1013). Cancels the pending snooze broadcast, whose request
 * code is the packed id clockID * 10000 + clockID passed as "rid", clears that clock's snooze time in
 * "clockitem" (so switching the alarm on again does not arm it anew), removes the notification and
 * finishes.
 */
public class AlarmSleepClose extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getBoolean("closesleep", false)) {
			int rid = extras.getInt("rid");
			// Same component and request code as the screens' SleepClock, so AlarmManager matches
			// it; extras play no part in the match.
			Intent intent = new Intent(this, AlarmReceiver.class);
			PendingIntent sender = PendingIntent.getBroadcast(this, rid, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
			am.cancel(sender);
			String items = CommonUtils.getGlobalString(this, "clockitem");
			if (!items.equals("")) {
				ClockBean bean = (ClockBean) new ClockBean().initWithJsonStr(items);
				for (ClockSetParam param : bean.getClockItem()) {
					if (param.clockID == rid / 10000) {
						param.sleeptime = 0;
					}
				}
				CommonUtils.putGlobalString(this, "clockitem", bean.toJsonStr());
			}
			NotificationManager nm = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancel(1013);
		}
		finish();
	}
}
