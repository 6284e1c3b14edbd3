/*
 * Handles each tick message that RecordTimerTask posts and redraws the recording clock. Once the
 * seconds counter passes 40, it ends the recording. It resets the clock, cancels the timer, stops
 * and releases the recorder, adds the new file's name to the list, and restores the list controls.
 */
package com.renlafen.editbell;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class RecordTimerHandler extends Handler
{
	private EditBell	bell;

	RecordTimerHandler(EditBell editBell)
	{
		this.bell = editBell;
	}

	public final void handleMessage(Message paramMessage)
	{
		super.handleMessage(paramMessage);
		 // Only seconds are checked, so the first tick at second 41 ends the recording.
		 if (bell.recordSeconds > 40)
		 {
		 // 录音超过40秒自动停止
		 if(bell.recordSeconds>0)
		 {

		 bell.recordMinutes = 0;
		 bell.recordSeconds = 0;
		 bell.timeView.setText(new StringBuilder(String
		 .valueOf(bell.recordMinutes)).append("0:").append("0")
		 .append(bell.recordSeconds).toString());
		 }
		 // Cancelling the timer stops RecordTimerTask from running again, so no new ticks are
		 // posted.
		 bell.timer.cancel();
		 bell.emptyView.setVisibility(View.GONE);
		 Toast.makeText(bell, R.string.alerttitle1,
		 Toast.LENGTH_SHORT).show();
		 if (bell.recordFile != null&& bell.recorder != null)
		 bell.recorder.stop();
		 bell.adapter.addItem(bell.recordFile.getName());
		 bell.recorder.release();
		 bell.recorder = null;
		 
		 // 控制面板按钮显示调整
		 bell.recordButton.setVisibility(View.VISIBLE);
		 bell.stopButton.setVisibility(View.GONE);
		 bell.listPanel.setVisibility(View.VISIBLE);
		 bell.recordPanel.setVisibility(View.GONE);
		 bell.cancelButton.setVisibility(View.GONE);
		 bell.listButton.setVisibility(View.VISIBLE);
		 bell.backButton.setVisibility(View.VISIBLE);
		 bell.fileListView.setVisibility(View.VISIBLE);
	     bell.playlistView.setVisibility(View.GONE);
		 }
		 else if(bell.recordMinutes>0&&bell.recordSeconds>0)
			{
			
				// Reached only with minutes above zero and seconds from 1 to 40; the clock resets
				// to "00:00".
				bell.recordMinutes = 0;
				bell.recordSeconds = 0;
			bell.timeView.setText(new StringBuilder(String.valueOf(bell.recordMinutes)).append("0:").append("0").append(bell.recordSeconds).toString());
			}
		//录音中///////////////////////////////////////////////////////////////////////////////////
		 else if(bell.recordMinutes<=9&&bell.recordSeconds<=9)
		 {
		 // Single-digit seconds get a leading zero: minute 0 and second 7 show "00:07".
		 bell.timeView.setText(new StringBuilder(String
		 .valueOf(bell.recordMinutes)).append("0:").append("0")
		 .append(bell.recordSeconds).toString());
		 }
		 else
			{
				
			 // Seconds from 10 to 40 appear as they are: minute 0 and second 25 show "00:25".
			 bell.timeView.setText(new StringBuilder(String
					 .valueOf(bell.recordMinutes)).append("0:").append(bell.recordSeconds).toString());
			}
	}
}
