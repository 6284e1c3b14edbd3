/*
 * Applies the option picked in the first-day dialog. It saves the global "firstsun" flag, mirrors
 * it into AppState.soundEnabled, updates the settings adapter and config, then closes the dialog.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class FirstDayChoiceListener implements DialogInterface.OnClickListener {
	private FirstDayItemListener parent;

	FirstDayChoiceListener(FirstDayItemListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// config.firstday ends equal to which, so the next dialog preselects this choice. The
		// adapter receives the opposite value: 1 for choice 0 and 0 for choice 1.
		if (which == 0) {
			CommonUtils.putGlobalBoolean(this.parent.settings, "firstsun",
					false);
			AppState.soundEnabled = false;
			this.parent.settings.firstDayAdapter.setFirstDay(1);
			this.parent.settings.config.firstday = 0;
		} else if (which == 1) {
			CommonUtils
					.putGlobalBoolean(this.parent.settings, "firstsun", true);
			AppState.soundEnabled = true;
			this.parent.settings.firstDayAdapter.setFirstDay(0);
			this.parent.settings.config.firstday = 1;
		}
		// Any other which value only dismisses the dialog.
		dialog.dismiss();
	}
}
