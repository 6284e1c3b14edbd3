package com.renlafen.alarmclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renlafen.activity.BaseCalendar;
import com.renlafen.activity.ClockArrow;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.CurioClock;
import com.renlafen.activity.CustomClock;
import com.renlafen.adapter.CommonUtils;

/**
 * Fired by AlarmManager for an alarm or a snooze. Opens the clock screen chosen by the "them"
 * preference with the "clockid" and "sleep" extras; the screen rings from onCreate or onNewIntent.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences settings = context.getSharedPreferences(
				"com_renlafen_glob", Context.MODE_PRIVATE);
		String themstr = settings.getString("them", "default");
		Intent clockIntent;
		if (themstr.equals("default")) {
			clockIntent = new Intent(context, CoolClock.class);
		} else if (themstr.equals("shizhong")) {
			clockIntent = new Intent(context, ClockArrow.class);
		} else if (themstr.equals("custom")) {
			clockIntent = new Intent(context, CustomClock.class);
		} else if (themstr.equals("LCD")) {
			clockIntent = new Intent(context, BaseCalendar.class);
		} else {
			clockIntent = new Intent(context, CurioClock.class);
		}
		clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		clockIntent.putExtra("clockid", intent.getIntExtra("clockid", 0));
		clockIntent.putExtra("sleep", intent.getBooleanExtra("sleep", false));
		// The screens decode the extras in onCreate only while NEWCLOCK is true, and clear it
		// after starting the alarm.
		CommonUtils.putGlobalBoolean(context, "NEWCLOCK", true);
		context.startActivity(clockIntent);
	}
}
