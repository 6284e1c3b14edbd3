/*
 * When the charge auto-weather dialog is cancelled, hands More's saved chargeAutoWeather back to
 * the ThemeAdapter's second mode, so the stored choice is shown again.
 */
package com.renlafen.more;

import android.content.DialogInterface;

final class ChargeWeatherCancelListener implements
		DialogInterface.OnCancelListener {

	private final ThemeAdapter callback;
	private ChargeOptionItemListener parent;
	
	ChargeWeatherCancelListener(ChargeOptionItemListener chargeOptionItemListener,
			ThemeAdapter a) {
		this.parent = chargeOptionItemListener;
		callback = a;
	}

	@Override
	public final void onCancel(DialogInterface arg0) {
		callback.setSecondMode(this.parent.moreActivity.chargeAutoWeather);
	}

}
