/*
 * Applies a pick from the charge alarm-time dialog. It maps the index into
 * AppState.selectedThemeIndex, then copies the raw index to More, the adapter and global storage
 * before closing the dialog.
 */
package com.renlafen.more;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class ChargeTimeSelectListener implements
		DialogInterface.OnClickListener {

	private final ThemeAdapter callback;
	private ChargeOptionItemListener parent;
	
	ChargeTimeSelectListener(ChargeOptionItemListener chargeOptionItemListener,
			ThemeAdapter a) {
		this.parent = chargeOptionItemListener;
		callback = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Same table as the battery alarm time: for example, which 5 sets 1800, while an index
		// above 6 leaves the field as it was.
		switch (which) {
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
			break;
		default:
			break;
		}
		// The index itself, not the mapped value, is what "ChargeALTime" stores and the adapter
		// displays.
		this.parent.moreActivity.chargeAlarmTime = which;
		callback.setFirstMode(which);
		CommonUtils.putGlobalInt(parent.moreActivity,
				"ChargeALTime", which);
		dialog.dismiss();
	}

}
