/*
 * Applies a pick from the battery auto-weather dialog. It maps the index to AppState.snoozeCount,
 * then hands the raw index to the adapter, More and global storage before dismissing.
 */
package com.renlafen.more;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class BatteryWeatherSelectListener implements
		DialogInterface.OnClickListener {

	private final OptionAdapter callback;
	private BatteryOptionItemListener parent;

	BatteryWeatherSelectListener(BatteryOptionItemListener batteryOptionItemListener,
			OptionAdapter a) {
		this.parent = batteryOptionItemListener;
		callback = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Six entries: for example, which 4 gives 7200, and any other index keeps the previous
		// snoozeCount.
		switch (which) {
		case 0:
			AppState.snoozeCount = 0;
			break;
		case 1:
			AppState.snoozeCount = 600;
			break;
		case 2:
			AppState.snoozeCount = 1800;
			break;
		case 3:
			AppState.snoozeCount = 3600;
			break;
		case 4:
			AppState.snoozeCount = 7200;
			break;
		case 5:
			AppState.snoozeCount = 18000;
			break;
		default:
			break;
		}
		// The value saved under "BatterAUWeather" is the index, not the snoozeCount figure.
		callback.setSecondMode(which);
		this.parent.moreActivity.batteryAutoWeather = which;
		CommonUtils.putGlobalInt(this.parent.moreActivity,
				"BatterAUWeather", which);
		dialog.dismiss();
	}

}
