/*
 * Start button handler. It reads free memory, stores the used percentage in progressValue, kills
 * background apps, reads free memory again and keeps the difference in availableMemory.
 */
package com.renlafen.more;

import android.view.View;

// 智能优化点击启动监听器，实现开始优化按钮的点击监听
final class OptimizeStartListener implements View.OnClickListener {

	private SystemOptimize optimizer;

	OptimizeStartListener(SystemOptimize optimizer) {
		this.optimizer = optimizer;
	}

	@Override
	public final void onClick(View v) {
		// 杀掉后台应用进程
		long before = this.optimizer.getFreeMemory(this.optimizer);
		this.optimizer.progressValue = (float) (((float) this.optimizer.totalMemory - before) / (float) this.optimizer.totalMemory) * 100f;
		this.optimizer.killBackgroundApps();
		long after = this.optimizer.getFreeMemory(this.optimizer);
		this.optimizer.availableMemory = after - before;

		// A gain of more than 10 stops monitoring so that the clean animation alone drives the
		// arc; OptimizeResultHandler turns monitoring back on. A smaller gain only shows the
		// already-cleaned text.
		if (this.optimizer.availableMemory > 10) {
			this.optimizer.running = false;
			this.optimizer.startCleanThread();
		} else {
			this.optimizer.statusText
					.setText(this.optimizer
							.getString(R.string.more_system_optimize_cleaned_already));
		}
		// Starts the status countdown in MemoryMonitorTick, on both branches.
		this.optimizer.cleanedCount = -1;
	}

}
