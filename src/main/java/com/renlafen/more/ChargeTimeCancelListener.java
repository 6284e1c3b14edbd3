/*
 * When the charge alarm-time dialog is cancelled, passes More's saved chargeAlarmTime back to the
 * ThemeAdapter's first mode, so the row shows the stored index again.
 */
package com.renlafen.more;

import android.content.DialogInterface;

final class ChargeTimeCancelListener implements
		DialogInterface.OnCancelListener {

	private final ThemeAdapter callback;
	private ChargeOptionItemListener parent;
	
	ChargeTimeCancelListener(ChargeOptionItemListener chargeOptionItemListener,
			ThemeAdapter a) {
		this.parent = chargeOptionItemListener;
		callback = a;
	}

	@Override
	public final void onCancel(DialogInterface arg0) {
		callback.setFirstMode(this.parent.moreActivity.chargeAlarmTime);
	}

}
