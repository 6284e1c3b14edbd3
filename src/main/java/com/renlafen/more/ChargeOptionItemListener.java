/*
 * Opens a single-choice dialog for one of two charge settings, chosen by the tapped row, with
 * More's current index checked. Each dialog pairs a select listener, which stores the pick, with a
 * cancel listener, which re-sends More's held index to the ThemeAdapter. Both listeners reach More
 * through this object's moreActivity field.
 */
package com.renlafen.more;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class ChargeOptionItemListener implements
		AdapterView.OnItemClickListener {

	private final ThemeAdapter callback;
	/**
	 * Package-visible so the child dialog listeners can reach More's charge settings.
	 */
	More moreActivity;
	
	ChargeOptionItemListener(More more, ThemeAdapter a) {
		this.moreActivity = more;
		callback = a;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Row 0 reuses the batteryOptions labels but checks chargeAlarmTime.
		if (arg2 == 0) {
			new AlertDialog.Builder(moreActivity)
					.setTitle(R.string.batteryAlarmTime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setOnCancelListener(
							new ChargeTimeCancelListener(this, callback))
					.setSingleChoiceItems(moreActivity.batteryOptions,
							moreActivity.chargeAlarmTime,
							new ChargeTimeSelectListener(this, callback))
					.show();
		} else if (arg2 == 1) {
			// Row 1 lists chargeOptions and checks chargeAutoWeather; other positions are ignored.
			new AlertDialog.Builder(moreActivity)
					.setTitle(R.string.batteryStartAutoWeather)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setOnCancelListener(
							new ChargeWeatherCancelListener(this, callback))
					.setSingleChoiceItems(moreActivity.chargeOptions,
							moreActivity.chargeAutoWeather,
							new ChargeWeatherSelectListener(this, callback))
					.show();
		}
	}

}
