/*
 * Timer task that raises the music stream volume one step per run, as long as maxcur stays above
 * zero after being decremented.
 */
package com.renlafen.activity;

import android.media.AudioManager;

import java.util.TimerTask;

class VolumeIncreaseTask extends TimerTask {
	VolumeIncreaseTask(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void run() {
		// Decrementing first means a start value of n gives n − 1 raises.
		activity.maxcur--;
		if (activity.maxcur > 0 && activity.amManager != null) {
			activity.amManager.adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, 0);
		}
	}
}
