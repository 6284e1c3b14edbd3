/*
 * Previews a tapped track. The tapped position is stored in the activity's previewIndex before
 * previewTrack is called, and the preview player is stopped first if it is playing.
 */
package com.renlafen.sleeptimer;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class MusicItemClickListener implements AdapterView.OnItemClickListener {
	private SleepTimerAddMusic music;
	
	MusicItemClickListener(final SleepTimerAddMusic music) {
		this.music = music;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		music.previewIndex = position;
		Log.e("item~~~~~~~~~~~~", "item========" + music.previewIndex);
		if (music.previewPlayer.isPlaying() && music.previewPlayer != null) {
			music.previewPlayer.stop();
		}
		music.previewTrack();
	}
}
