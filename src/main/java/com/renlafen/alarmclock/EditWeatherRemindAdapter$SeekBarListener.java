/*
 * Responds to a seek bar only when the user drags it, copying the progress into the adapter's
 * clockRemindParam.voLume and into AppState.cacheVersion. Progress set from code is ignored, and
 * the touch start and stop callbacks do nothing.
 */
package com.renlafen.alarmclock;

import android.widget.SeekBar;

import com.renlafen.common.AppState;

class EditWeatherRemindAdapter$SeekBarListener implements
		SeekBar.OnSeekBarChangeListener {

	final EditWeatherRemindAdapter adapter;

	EditWeatherRemindAdapter$SeekBarListener(EditWeatherRemindAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			int hehe = seekBar.getProgress();
			adapter.clockRemindParam.voLume = hehe;
			AppState.cacheVersion = hehe;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
