/*
 * Advances the recording clock on each run, rolling 60 seconds into a minute, then posts a message
 * to uiHandler.
 */
package com.renlafen.editbell;

import java.util.TimerTask;

final class RecordTimerTask extends TimerTask {
	private EditBell bell;

	RecordTimerTask(EditBell editBell) {
		this.bell = editBell;
	}

	public final void run() {
		bell.recordSeconds++;
		if (bell.recordSeconds >= 60) {
			bell.recordSeconds = 0;
			bell.recordMinutes++;
		}
		bell.uiHandler.sendEmptyMessage(1);
	}
}
