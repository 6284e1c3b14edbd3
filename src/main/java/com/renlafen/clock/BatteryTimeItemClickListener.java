/*
 * Opens the battery reminder time dialog only when the first row of its list is tapped,
 * preselecting the activity's batteryAlarmTime. A click listener saves the choice and a cancel
 * listener restores the adapter selection; both reach the activity through this object's activity
 * field.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import com.renlafen.adapter.ExtraChoiceAdapter;

// 功能名称 ：闹钟自动更新，点击电量提醒，设置提醒时间
final class BatteryTimeItemClickListener implements AdapterView.OnItemClickListener
{
	ClockAutoSet activity;

	private final ExtraChoiceAdapter callback;

	BatteryTimeItemClickListener(ClockAutoSet clockAutoSet, ExtraChoiceAdapter paramWeekStartAdapter)
	{
		activity = clockAutoSet;
		callback = paramWeekStartAdapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		if (paramInt == 0)
		{
			new AlertDialog.Builder(activity).setTitle(2131296319)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setOnCancelListener(new BatteryTimeCancelListener(this, callback))
				.setSingleChoiceItems(activity.barry, activity.batteryAlarmTime, new BatteryTimeClickListener(this, callback))
				.show();
		}
	}
}
