/*
 * When the auto-weather dialog is dismissed without a pick, re-sends More's saved
 * batteryAutoWeather index to the OptionAdapter's second mode, so the shown choice falls back to
 * the stored one.
 */
package com.renlafen.more;

import android.content.DialogInterface;

final class BatteryWeatherCancelListener implements
		DialogInterface.OnCancelListener {

	private final OptionAdapter callback;
	private BatteryOptionItemListener parent;

	BatteryWeatherCancelListener(BatteryOptionItemListener batteryOptionItemListener,
			OptionAdapter a) {
		this.parent = batteryOptionItemListener;
		callback = a;
	}

	@Override
	public final void onCancel(DialogInterface arg0) {
		callback.setSecondMode(this.parent.moreActivity.batteryAutoWeather);
	}

}
