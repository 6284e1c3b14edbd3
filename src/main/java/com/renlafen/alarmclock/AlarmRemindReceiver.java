package com.renlafen.alarmclock;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.renlafen.activity.StartActivity;

/**
 * Fired by the seven weekly bedtime alarms (request codes 8888..8894, extra clockid 8888). Posts a
 * notification carrying the reminder label stored by AlarmClockRemind.
 */
public class AlarmRemindReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("alarm_remind",
				Context.MODE_PRIVATE);
		String label = prefs.getString("rename",
				context.getString(R.string.remindtime));

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(label).setTicker(label)
				.setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true);

		Intent resultIntent = new Intent(context, StartActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
				0, resultIntent, 0);
		builder.setContentIntent(resultPendingIntent);
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// One id for all seven days, so a new reminder replaces the previous one.
		nm.notify(intent.getIntExtra("clockid", 8888), builder.getNotification());
	}
}
