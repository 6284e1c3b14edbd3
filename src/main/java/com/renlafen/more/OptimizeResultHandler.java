/*
 * Handles the message sent when the progress animation ends. It shows the cleaned-up tip followed
 * by availableMemory in MB, then sets running back to true and restarts the update thread. The
 * message content is not read.
 */
package com.renlafen.more;

import android.os.Handler;
import android.os.Message;

// 接收清理完成消息并刷新界面的Handler类
final class OptimizeResultHandler extends Handler {

	private SystemOptimize optimizer;

	OptimizeResultHandler(SystemOptimize optimizer) {
		this.optimizer = optimizer;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.optimizer.statusText.setText(this.optimizer
				.getString(R.string.more_system_optimize_cleanall_tip)
				+ this.optimizer.availableMemory + "MB");
		this.optimizer.running = true;
		this.optimizer.startUpdateThread();
	}

}
