/*
 * When a track finishes, the player is stopped and reset to its idle state, then the timer is
 * asked to play the next track.
 */
package com.renlafen.sleeptimer;

import android.media.MediaPlayer;
import android.util.Log;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	private SleepTimer timer;
	
	PlaybackCompletionListener(final SleepTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void onCompletion(final MediaPlayer player){
		player.stop();
		player.reset();
		timer.playNextTrack();
		Log.e("next play", "next play");
	}
}
