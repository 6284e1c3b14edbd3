/*
 * Keeps the player and the seek bar in step. User drags seek the player and update the position
 * label, and every progress value is stored in savedPosition.
 */
package com.renlafen.editbell;

import android.view.View;
import android.widget.SeekBar;

final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
	private EditBell bell;

	PlaybackSeekListener(EditBell editBell) {
		this.bell = editBell;
	}

	public final void onProgressChanged(SeekBar paramSeekBar, int paramInt,
			boolean paramBoolean) {
		int len = bell.player.getDuration();

		if (paramBoolean) {
			bell.player.seekTo(paramInt);
			bell.positionView.setText(EditBell.formatDuration(paramInt));
		}

		// Progress exactly 20 ms below the duration counts as the end. For a 5000 ms recording,
		// progress 4980 rewinds and stops the player and shows next instead of pause.
		if (paramInt == len -20) {
			bell.nextButton.setVisibility(View.VISIBLE);
			bell.pauseButton.setVisibility(View.GONE);
			bell.player.seekTo(0);
			bell.player.stop();
		}
		bell.savedPosition = paramInt;
	}

	public void onStartTrackingTouch(SeekBar paramSeekBar) {
	}

	public void onStopTrackingTouch(SeekBar paramSeekBar) {
	}
}
