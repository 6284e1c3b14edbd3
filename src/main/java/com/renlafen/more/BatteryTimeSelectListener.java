/*
 * Applies a pick from the battery alarm-time dialog. It maps the index into AppState, copies the
 * index to More, shows it through the adapter, saves it globally and closes the dialog.
 */
package com.renlafen.more;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class BatteryTimeSelectListener implements
		DialogInterface.OnClickListener {

	private final OptionAdapter callback;
	private BatteryOptionItemListener parent;

	BatteryTimeSelectListener(BatteryOptionItemListener batteryOptionItemListener,
			OptionAdapter a) {
		this.parent=batteryOptionItemListener;
		callback = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Index-to-value table: for example, which 3 sets currentAlarmIndex to 600, while an index
		// above 6 leaves AppState unchanged.
		switch (which) {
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
			break;
		default:
			break;
		}
		// More, the adapter and the stored "BatterALTime" key all receive the raw index, not the
		// mapped value.
		this.parent.moreActivity.batteryAlarmTime = which;
		callback.setFirstMode(which);
		CommonUtils.putGlobalInt(parent.moreActivity,
				"BatterALTime", which);
		dialog.dismiss();
	}

}
