/*
 * Positive button of the clear-list dialog: it empties the activity's music path list and saves
 * the empty list. It then refreshes the adapter and hides both the list and the clear button.
 */
package com.renlafen.sleeptimer;

import android.content.DialogInterface;
import android.view.View;

final class ClearConfirmListener implements DialogInterface.OnClickListener {
	private SleepTimerAddMusic music;
	
	ClearConfirmListener(final SleepTimerAddMusic music) {
		this.music = music;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id){
		music.musicPaths.clear();
		music.saveMusicList(music.musicPaths);
		music.musicAdapter.notifyDataSetChanged();
		music.musicList.setVisibility(View.GONE);
		music.clearButton.setVisibility(View.GONE);
	}
}
