/*
 * When the alarm-time dialog is dismissed without a pick, passes More's saved batteryAlarmTime
 * back to the OptionAdapter's first mode, so the row keeps showing the last stored index.
 */
package com.renlafen.more;

import android.content.DialogInterface;

final class BatteryTimeCancelListener implements
		DialogInterface.OnCancelListener {

	private final OptionAdapter callback;
	private BatteryOptionItemListener parent;

	BatteryTimeCancelListener(BatteryOptionItemListener batteryOptionItemListener,
			OptionAdapter a) {
		this.parent = batteryOptionItemListener;
		callback = a;
	}

	@Override
	public final void onCancel(DialogInterface arg0) {
		callback.setFirstMode(this.parent.moreActivity.batteryAlarmTime);
	}

}
