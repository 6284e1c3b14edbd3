/*
 * Cancels a recording from the menu popup. If a record file exists, it stops the timer, stops and
 * releases the recorder, deletes the partial file and refreshes the list. In every case it zeroes
 * the clock counters and label. It then switches the popup back to the list layout.
 */
package com.renlafen.editbell;

import android.util.Log;
import android.view.View;

import java.io.File;

final class RecordCancelListener implements View.OnClickListener
{
	private EditBell	bell;
	private final MenuPopup menuPopup;

	RecordCancelListener(EditBell editBell, MenuPopup menuPopup)
	{
		this.bell = editBell;
		this.menuPopup = menuPopup;
	}

	public final void onClick(View paramView)
	{
		bell.recordButton.setVisibility(View.VISIBLE);
		bell.stopButton.setVisibility(View.GONE);
		if (bell.recordFile != null) {
			bell.timer.cancel();
			try
			{
				// MediaRecorder.stop() throws a RuntimeException when no data was recorded. The
				// exception is swallowed so that release() still runs and recorder is still
				// cleared.
				try {
					bell.recorder.stop();
				} catch (RuntimeException stopException) {
				}
				bell.recorder.release();
				bell.recorder = null;

			} catch (Exception localException) {
			}
			// The partial file is deleted only after the recorder is released, so nothing is still
			// writing to it.
			File localFile = new File(bell.recordFile.getAbsolutePath());
			if (localFile.exists())
				localFile.delete();
			 Log.e("Stop＋＋＋＋＋＋＋＋＋＋",
			 "录音取消!!!!~~~~~~~~~~~~~~~~~~~" );
			bell.refreshRecordList(true);
		}
		 Log.e("Stop＋＋＋＋＋＋＋＋＋＋", "录音取消!!!!" );
		bell.recordMinutes = 0;
		bell.recordSeconds = 0;
		// With both counters at zero this builds "0" + "0:" + "0" + "0", which is "00:00".
		bell.timeView.setText(new StringBuilder(String
				.valueOf(bell.recordMinutes)).append("0:")
				.append("0").append(bell.recordSeconds).toString());
		
		// 控制面板按钮显示调整
		menuPopup.listPanel.setVisibility(View.VISIBLE);
		menuPopup.recordPanel.setVisibility(View.GONE);
		menuPopup.cancelButton.setVisibility(View.GONE);
		menuPopup.listButton.setVisibility(View.VISIBLE);
		menuPopup.menuButton.setVisibility(View.VISIBLE);
		menuPopup.backButton.setVisibility(View.VISIBLE);
		menuPopup.stopButton.setVisibility(View.GONE);

		menuPopup.fileListView.setVisibility(View.VISIBLE);
		menuPopup.playlistView.setVisibility(View.GONE);
	}
}
