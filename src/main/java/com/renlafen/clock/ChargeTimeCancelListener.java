/*
 * Restores the charge reminder adapter's selected index to the activity's chargeAlarmTime when the
 * dialog from ChargeTimeItemClickListener is cancelled, so the list shows the row the activity
 * still holds.
 */
package com.renlafen.clock;

import android.content.DialogInterface;
import com.renlafen.adapter.WeekStartAdapter;

/**
 * 功能名称 ：闹钟自动更新，点击收费提醒，取消监听
 */
final class ChargeTimeCancelListener implements DialogInterface.OnCancelListener
{
	private ChargeTimeItemClickListener parent;
	private final WeekStartAdapter callback;

	ChargeTimeCancelListener(ChargeTimeItemClickListener parent, WeekStartAdapter paramWeekStartAdapter)
	{
		this.parent = parent;
		callback = paramWeekStartAdapter;
	}

	@Override
	public final void onCancel(DialogInterface paramDialogInterface)
	{
		callback.setSelectedIndex(parent.activity.chargeAlarmTime);
	
	}
}
