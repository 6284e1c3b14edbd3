/*
 * Handles a pick in the charge reminder time dialog: the chosen row sets
 * AppState.selectedThemeIndex, then is kept as chargeAlarmTime, set on the adapter, saved globally
 * under "ChargeALTime", and the dialog is dismissed.
 */
package com.renlafen.clock;

import android.content.DialogInterface;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.WeekStartAdapter;
import com.renlafen.common.AppState;

//功能名称 ：闹钟自动更新，点击收费提醒，点击列表,点击确定时的监听
final class ChargeTimeClickListener implements DialogInterface.OnClickListener
{
	private ChargeTimeItemClickListener parent;

	private final WeekStartAdapter callback;

	ChargeTimeClickListener(ChargeTimeItemClickListener parent, WeekStartAdapter adapter)
	{
		this.parent = parent;
		callback = adapter;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Same table as the battery dialog: row 0 gives 0, row 3 gives 600, row 6 gives 3600; any
		// other row skips the AppState write yet is still saved below.
		switch (paramInt)
		{
			default:
				break;
			case 0:
				AppState.selectedThemeIndex = 0;
				break;
			case 1:
				AppState.selectedThemeIndex = 120;
				break;
			case 2:
				AppState.selectedThemeIndex = 300;
				break;
			case 3:
				AppState.selectedThemeIndex = 600;
				break;
			case 4:
				AppState.selectedThemeIndex = 900;
				break;
			case 5:
				AppState.selectedThemeIndex = 1800;
				break;
			case 6:
				AppState.selectedThemeIndex = 3600;
		}
		parent.activity.chargeAlarmTime = paramInt;
		callback.setSelectedIndex(paramInt);
		CommonUtils.putGlobalInt(parent.activity, "ChargeALTime", paramInt);
		paramDialogInterface.dismiss();
	}
}
