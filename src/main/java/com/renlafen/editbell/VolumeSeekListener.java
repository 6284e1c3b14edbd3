/*
 * Sets the music stream volume to the seek bar position. It does this only for changes made by the
 * user, so setProgress calls in code do not change the volume.
 */
package com.renlafen.editbell;

import android.media.AudioManager;
import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private EditBell bell;

	VolumeSeekListener(EditBell bell) {
		this.bell = bell;
	}

	public final void onProgressChanged(SeekBar bar, int progress,
			boolean fromUser) {
		if (true == fromUser) {
			int temp = bar.getProgress();
			bell.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					temp, 50);
		}
	}

	public void onStartTrackingTouch(SeekBar arg0) {
	}

	public void onStopTrackingTouch(SeekBar arg0) {
	}
}
