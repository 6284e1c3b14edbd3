/*
 * Copies seek bar moves made by the user into the volume of the ClockSetParam held by an
 * EditAlarmClockAdapter, and into AppState.cacheVersion.
 */
package com.renlafen.alarmclock;

import android.widget.SeekBar;

import com.renlafen.common.AppState;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private final EditAlarmClockAdapter adapter;

	SeekBarListener(EditAlarmClockAdapter adapter) {
		this.adapter = adapter;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// setProgress calls made in code arrive with fromUser false and are ignored, so binding a
		// row never overwrites the stored volume.
		if(fromUser){
			int name = seekBar.getProgress();
			adapter.clcokparam.voLume = name;
			AppState.cacheVersion = name;
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
