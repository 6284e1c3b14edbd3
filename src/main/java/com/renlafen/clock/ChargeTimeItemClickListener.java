/*
 * Shows the charge reminder time dialog only for the first list row, preselecting the activity's
 * chargeAlarmTime from the same activity.barry choices and title as the battery dialog, with
 * listeners that save or restore the selection.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import com.renlafen.adapter.WeekStartAdapter;

//功能名称 ：闹钟自动更新，点击收费提醒，点击列表
final class ChargeTimeItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * Package-visible so the dialog listeners can read and write the activity's chargeAlarmTime.
	 */
	ClockAutoSet activity;

	private final WeekStartAdapter callback;

	ChargeTimeItemClickListener(ClockAutoSet clockAutoSet, WeekStartAdapter paramWeekStartAdapter)
	{
		this.activity = clockAutoSet;
		callback = paramWeekStartAdapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		if (paramInt == 0)
		{
			new AlertDialog.Builder(activity).setTitle(2131296319)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setOnCancelListener(new ChargeTimeCancelListener(this, callback))
				.setSingleChoiceItems(activity.barry, activity.chargeAlarmTime, new ChargeTimeClickListener(this, callback))
				.show();
		}
	}
}
