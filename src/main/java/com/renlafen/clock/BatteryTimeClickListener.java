/*
 * Handles a pick in the battery reminder time dialog: the chosen row sets a value in AppState,
 * then is kept in the activity, set on the adapter, saved globally under "BatterALTime", and the
 * dialog is dismissed.
 */
package com.renlafen.clock;

import android.content.DialogInterface;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.ExtraChoiceAdapter;
import com.renlafen.common.AppState;

/**
 * 功能名称 ：闹钟自动更新，点击电量提醒，点击列表后确认后的监听
 */
final class BatteryTimeClickListener implements DialogInterface.OnClickListener
{
	private BatteryTimeItemClickListener parent;
	private final ExtraChoiceAdapter callback;

	BatteryTimeClickListener(BatteryTimeItemClickListener parent, ExtraChoiceAdapter paramWeekStartAdapter)
	{
		this.parent = parent;
		callback = paramWeekStartAdapter;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Rows 0 to 6 map to 0, 120, 300, 600, 900, 1800 and 3600; a row outside that range leaves
		// AppState.currentAlarmIndex as it was but is still stored below.
		switch (paramInt)
		{
			default:
				break;
			case 0:
				AppState.currentAlarmIndex = 0;
				break;
			case 1:
				AppState.currentAlarmIndex = 120;
				break;
			case 2:
				AppState.currentAlarmIndex = 300;
				break;
			case 3:
				AppState.currentAlarmIndex = 600;
				break;
			case 4:
				AppState.currentAlarmIndex = 900;
				break;
			case 5:
				AppState.currentAlarmIndex = 1800;
				break;
			case 6:
				AppState.currentAlarmIndex = 3600;
		}
		parent.activity.batteryAlarmTime = paramInt;
		callback.setSelected(paramInt);
		CommonUtils.putGlobalInt(parent.activity, "BatterALTime", paramInt);
		paramDialogInterface.dismiss();
	}
}
