/*
 * Handles taps on the settings list using the value text of the tapped row, which it also stores
 * in the timer's timeLabel and selectedName. Row 0 only logs. Row 1 opens a music picker, but only
 * while the timer is not running.
 */
package com.renlafen.sleeptimer;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renlafen.common.AppState;

/**
 * Listener for clicks on the settings list.
 *
 */
final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
	private SleepTimer timer;
	
	SettingsItemClickListener(final SleepTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View v,  
								  final int position,  
            					  final long id) {
		
		timer.timeLabel = (TextView)v.findViewById(R.id.tv_setting_value);
		timer.selectedName = timer.timeLabel.getText().toString();
		if (position == 0) {
			if (AppState.alarmPlayer == null || !AppState.alarmPlayer.isPlaying()) {
				Log.e("tt~~~~~~~~~~~", "tt=============" + timer.selectedName);
			} 
		} else if (position == 1) {
			int alarmCount = AppState.alarmRingCount;
			if (!timer.running) {
				// A value of "0" opens the full music list with request code 0. Any other value
				// opens the chosen-music list with request code 1, so the two results carry
				// different request codes.
				if (timer.selectedName.equals("0")) {
					final Intent intent = new Intent(timer, SleepTimerAllMusic.class);
					timer.startActivityForResult(intent, 0);
				} else {
					final Intent intent = new Intent(timer, SleepTimerAddMusic.class);
					timer.startActivityForResult(intent, 1);
				}
			}
		}
	}
}
