/*
 * Drives the music stream volume from the settings seek bar. A drag start sets the stream straight
 * to the index that matches the current progress. Each user move converts progress 0 to 100 into
 * an index and steps the stream up or down one unit at a time from the last level, with the volume
 * UI shown. The drag end saves the level as currentVolume and as the userSettingRing global
 * setting.
 */
package com.renlafen.sleeptimer;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.widget.SeekBar;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private SettingsAdapter adapter;
	
	VolumeSeekListener(final SettingsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, 
			final int progress, final boolean fromUser) {
		if (fromUser) {
			int size = seekBar.getProgress();
			if(adapter.audioManager == null) {
				adapter.audioManager = (AudioManager)adapter.context.getSystemService(Context.AUDIO_SERVICE);
				adapter.maxVolume = adapter.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			}
			if (size > 0) {
				// Example: a maximum of 15 and progress 40 give 15 / 2.5 = 6; from a level of 4,
				// that is two raise steps.
				int tv = (int)(adapter.maxVolume / (100.0f / size));
				if (tv > adapter.volumeLevel) {
					int cc = tv - adapter.volumeLevel;
					while(cc > 0) {
						adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
						cc--;
					}
					adapter.volumeLevel = tv;
				} else if (tv < adapter.volumeLevel) {
					int cc = adapter.volumeLevel - tv;
					while (cc > 0) {
						adapter.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
						cc--;
					} 
					adapter.volumeLevel = tv;
				}
			} else {
				// Progress 0 sets the volume straight to zero, and volumeLevel follows it.
				adapter.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
				adapter.volumeLevel = 0;
			}
			
			Log.e("Global.VoiceValue ~~~~~~~~~~~~~~~", "Global.VoiceValue============" + AppState.cacheVersion);
		}
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekbar) {
		if (adapter.audioManager == null) {
			adapter.audioManager = (AudioManager)adapter.context.getSystemService(Context.AUDIO_SERVICE);
			adapter.maxVolume = adapter.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
		// At progress 0 the float division gives infinity, so the level becomes 0.
		adapter.volumeLevel = (int) (adapter.maxVolume / (100.0f / seekbar.getProgress()));
		adapter.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, adapter.volumeLevel, 0);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		adapter.currentVolume = adapter.volumeLevel;
		CommonUtils.putGlobalInt(adapter.context, "userSettingRing", adapter.volumeLevel);
	}
}
