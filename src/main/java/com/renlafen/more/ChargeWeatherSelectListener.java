/*
 * Applies a pick from the charge auto-weather dialog. It maps the index into
 * AppState.clockStyleIndex, then gives the raw index to More, the adapter and global storage and
 * dismisses.
 */
package com.renlafen.more;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class ChargeWeatherSelectListener implements
		DialogInterface.OnClickListener {

	private final ThemeAdapter callback;
	private ChargeOptionItemListener parent;
	
	ChargeWeatherSelectListener(ChargeOptionItemListener chargeOptionItemListener,
			ThemeAdapter a) {
		this.parent = chargeOptionItemListener;
		callback = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Six entries: for example, which 2 yields 1800, while any other index keeps the previous
		// clockStyleIndex.
		switch (which) {
		case 0:
			AppState.clockStyleIndex = 0;
			break;
		case 1:
			AppState.clockStyleIndex = 600;
			break;
		case 2:
			AppState.clockStyleIndex = 1800;
			break;
		case 3:
			AppState.clockStyleIndex = 3600;
			break;
		case 4:
			AppState.clockStyleIndex = 7200;
			break;
		case 5:
			AppState.clockStyleIndex = 18000;
			break;
		default:
			break;
		}
		// "ChargeAUWeather" saves the index, not the mapped figure.
		this.parent.moreActivity.chargeAutoWeather = which;
		callback.setSecondMode(which);
		CommonUtils.putGlobalInt(parent.moreActivity,
				"ChargeAUWeather", which);
		dialog.dismiss();
	}

}
