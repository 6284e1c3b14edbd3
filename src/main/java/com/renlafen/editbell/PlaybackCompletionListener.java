/*
 * Resets the playback display when the player finishes. It sets progressPaused, zeroes the seek
 * bar, and shows next instead of pause. It also puts placeholder text in the name label and in
 * both time labels.
 */
package com.renlafen.editbell;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
	private EditBell	bell;

	PlaybackCompletionListener(EditBell editBell)
	{
		this.bell = editBell;
	}

	public final void onCompletion(MediaPlayer paramMediaPlayer)
	{
		Log.i("mp complate:", "ok");
		bell.progressPaused = true;
		bell.progressSeekBar.setProgress(0);
		bell.nextButton.setVisibility(View.VISIBLE);
		bell.pauseButton.setVisibility(View.GONE);
		// 播放结束更新界面显示
		bell.fileNameView.setText("----");
		bell.positionView.setText("00:00");
		bell.totalTimeView.setText("00:00");
	}
}
