/*
 * Backs the weather reminder list and schedules the reminder alarms. Only row 0 is styled: a
 * switch whose on or off frame follows remindEnabled, with the icon, right title and time hidden.
 * Each frame carries its position as id and the row holder as tag for WeatherRemindOnListener and
 * WeatherRemindOffListener. setWeatherRemind and cancelWeatherRemind both read the days in
 * remindParam.isReClock and derive the same request code for each day.
 */
package com.renlafen.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.alarmclock.ClockRemindSetParam;
import com.renlafen.service.WeatherRemindReceiver;

public final class WeatherRemindAdapter extends BaseAdapter {
	Context context;
	private String[] labels;
	/**
	 * Decides row 0's switch frame. It defaults to true, but the constructor sets it from isopen.
	 */
	private boolean remindEnabled = true;
	/**
	 * Package-visible; built in the constructor with the given time and all seven day values.
	 */
	ClockRemindSetParam remindParam;
	/**
	 * Attached to the off frame (switchoff) of each newly inflated row.
	 */
	private View.OnClickListener disabledRowListener = new WeatherRemindOnListener(this);
	/**
	 * Attached to the on frame (clockNext) of each newly inflated row.
	 */
	private View.OnClickListener enabledRowListener = new WeatherRemindOffListener(this);

	public WeatherRemindAdapter(Context context2, String[] values, boolean isopen, long weathertime) {
		this.context = context2;
		this.labels = values;
		this.remindEnabled = isopen;
		this.remindParam = new ClockRemindSetParam();
		this.remindParam.weathertime = weathertime;
		this.remindParam.isReClock = new int[7];
		// Fills isReClock with 0 to 6, so a later setWeatherRemind with this param schedules seven
		// alarms with request codes 8899 to 8905.
		for (int i = 0; i < this.remindParam.isReClock.length; i++) {
			this.remindParam.isReClock[i] = i;
		}
	}

	// Cancels the weekly weather alarms; each weekday uses request code 8899 + day
	final void cancelWeatherRemind(ClockRemindSetParam param) {
		Intent intent = new Intent(this.context, WeatherRemindReceiver.class);
		AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
		int[] days = param.isReClock;
		// A null or empty day list cancels nothing.
		if (days != null && days.length > 0) {
			for (int i = 0; i < days.length; i++) {
				int day = days[i];
				// For example, day 3 uses request code 8902, the same code setWeatherRemind gives
				// that day.
				alarmManager.cancel(PendingIntent.getBroadcast(this.context, day + 8899, intent, PendingIntent.FLAG_CANCEL_CURRENT));
			}
		}
	}

	// Schedules one weekly repeating weather alarm per weekday
	final void setWeatherRemind(ClockRemindSetParam param) {
		// Nothing is scheduled unless param.weatherRemind is true; the constructor here does not
		// set it.
		if (param.weatherRemind) {
			Intent intent = new Intent(this.context, WeatherRemindReceiver.class);
			// Every day's intent carries the same clockid extra; only the request code differs per
			// day.
			intent.putExtra("clockid", 8899);
			AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
			if (param.isReClock != null && param.isReClock.length > 0) {
				// triggerTimes is read with the same index as isReClock, so it must hold at least
				// as many entries.
				long[] triggerTimes = CommonUtils.computeAlarmTimes(param.isReClock, param.weathertime.longValue());
				for (int i = 0; i < param.isReClock.length; i++) {
					int day = param.isReClock[i];
					// FLAG_UPDATE_CURRENT reuses any existing PendingIntent for the code, and
					// setRepeating replaces an alarm already set for it, so calling this again
					// does not duplicate a day's alarm.
					PendingIntent broadcast = PendingIntent.getBroadcast(this.context, day + 8899, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					// 604800000 ms is 7 × 86400000; RTC_WAKEUP fires on wall-clock time and wakes
					// the device.
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTimes[i], 604800000L, broadcast);
				}
			}
		}
	}

	@Override
	public final int getCount() {
		return this.labels.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.labels[position];
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WeatherRemindViewHolder viewHolder;
		// Listeners, ids and tags are bound only on first inflate; a recycled view brings its
		// holder back through the tag.
		if (convertView == null) {
			viewHolder = new WeatherRemindViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.clock_remind_item, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.imagevive);
			viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.right_title);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.remind_time);
			viewHolder.remindOffLayout = (FrameLayout) convertView.findViewById(R.id.switchoff);
			viewHolder.remindOffLayout.setOnClickListener(this.disabledRowListener);
			viewHolder.remindOffLayout.setId(position);
			viewHolder.remindOffLayout.setTag(viewHolder);
			viewHolder.remindOnLayout = (FrameLayout) convertView.findViewById(R.id.clockNext);
			viewHolder.remindOnLayout.setOnClickListener(this.enabledRowListener);
			viewHolder.remindOnLayout.setId(position);
			viewHolder.remindOnLayout.setTag(viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (WeatherRemindViewHolder) convertView.getTag();
		}
		viewHolder.titleView.setText(this.labels[position]);
		// Only row 0 is styled here; other rows just get their label.
		if (position == 0) {
			viewHolder.iconView.setVisibility(View.GONE);
			viewHolder.subtitleView.setVisibility(View.GONE);
			viewHolder.timeView.setVisibility(View.GONE);
			if (this.remindEnabled) {
				viewHolder.remindOnLayout.setVisibility(View.VISIBLE);
				viewHolder.remindOffLayout.setVisibility(View.GONE);
			} else {
				viewHolder.remindOnLayout.setVisibility(View.GONE);
				viewHolder.remindOffLayout.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
