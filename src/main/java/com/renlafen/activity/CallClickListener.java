/*
 * Click handler that calls the number stored on the activity's csp alarm, cancels notification
 * 1013 and stops the alarm.
 */
package com.renlafen.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
	CallClickListener(CustomClock activity, NotificationManager notificationManager) {
		this.activity = activity;
		this.notificationManager = notificationManager;
	}
	private final CustomClock activity;
	private final NotificationManager notificationManager;
	@Override
	public void onClick(View v) {
		// The CALL action places the call directly instead of opening a dialer. The number comes
		// from csp.phoneString, not from activity.phoneString.
		Intent phoneintent = new Intent("android.intent.action.CALL",Uri.parse("tel:" + activity.csp.phoneString));
		activity.startActivity(phoneintent);
		notificationManager.cancel(1013);
		activity.StopAlarm();
	}
}
