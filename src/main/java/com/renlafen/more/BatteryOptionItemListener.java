/*
 * Opens a single-choice dialog for one of two battery settings, chosen by the tapped row, with the
 * index More currently holds already checked. Each dialog gets a select listener that stores the
 * pick and a cancel listener that re-sends More's held index to the OptionAdapter. Both listeners
 * reach More through this object's moreActivity field.
 */
package com.renlafen.more;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class BatteryOptionItemListener implements
		AdapterView.OnItemClickListener {

	private final OptionAdapter callback;
	/**
	 * Package-visible so the child dialog listeners can read More's settings through it.
	 */
	More moreActivity;

	BatteryOptionItemListener(More more, OptionAdapter a) {
		this.moreActivity = more;
		callback = a;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Row 0 lists batteryOptions and checks batteryAlarmTime.
		if (arg2 == 0) {
			new AlertDialog.Builder(moreActivity)
					.setTitle(R.string.batteryAlarmTime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setOnCancelListener(
							new BatteryTimeCancelListener(this, callback))
					.setSingleChoiceItems(moreActivity.batteryOptions,
							moreActivity.batteryAlarmTime,
							new BatteryTimeSelectListener(this, callback))
					.show();
		} else if (arg2 == 1) {
			// Row 1 lists chargeOptions and checks batteryAutoWeather; other rows do nothing.
			new AlertDialog.Builder(moreActivity)
					.setTitle(R.string.batteryStartAutoWeather)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setOnCancelListener(
							new BatteryWeatherCancelListener(this, callback))
					.setSingleChoiceItems(moreActivity.chargeOptions,
							moreActivity.batteryAutoWeather,
							new BatteryWeatherSelectListener(this, callback))
					.show();
		}
	}

}
