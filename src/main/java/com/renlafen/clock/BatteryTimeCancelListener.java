/*
 * Resets the battery reminder adapter's selection when the time dialog from
 * BatteryTimeItemClickListener is cancelled, using the index the activity still holds, since a
 * cancel confirms no new choice.
 */
package com.renlafen.clock;

import android.content.DialogInterface;
import com.renlafen.adapter.ExtraChoiceAdapter;

/**
 * 功能名称 ：闹钟自动更新，点击电量提醒，取消监听
 */
final class BatteryTimeCancelListener implements DialogInterface.OnCancelListener
{
	private BatteryTimeItemClickListener parent;
	private final ExtraChoiceAdapter callback;

	BatteryTimeCancelListener(BatteryTimeItemClickListener parent, ExtraChoiceAdapter paramWeekStartAdapter)
	{
		this.parent = parent;
		callback = paramWeekStartAdapter;
	}

	@Override
	public final void onCancel(DialogInterface paramDialogInterface)
	{
		callback.setSelected(parent.activity.batteryAlarmTime);
	}
}
