/*
 * Runs on the UI thread once per monitor cycle. It shows free and used memory in MB, sets the arc
 * to the used percentage and counts down how long the status text stays shown.
 */
package com.renlafen.more;

/** 内存滴答运行线程类 */
final class MemoryMonitorTick implements Runnable {

	private MemoryMonitorRunnable monitor;

	MemoryMonitorTick(MemoryMonitorRunnable monitor) {
		this.monitor = monitor;
	}

	@Override
	public final void run() {
		long availMemory = this.monitor.optimizer
				.getFreeMemory(this.monitor.optimizer);
		// Used percent is (total - free) / total * 100. For example, a total of 1000 with 400 free
		// gives 60, which is cast to int for the arc.
		float usedMemory = ((float) this.monitor.optimizer.totalMemory - availMemory)
				/ this.monitor.optimizer.totalMemory * 100f;
		this.monitor.optimizer.percentText.setText(availMemory + " MB");
		this.monitor.optimizer.sizeText
				.setText((this.monitor.optimizer.totalMemory - availMemory) + " MB");
		this.monitor.optimizer.arcProgressBar
				.setProgressNotInUiThread((int) usedMemory);
		// OptimizeStartListener sets -1. The first tick turns it into 1 and then 2, later ticks
		// add 1, and at 15 the status text is blanked and the count reset. That is about 14
		// one-second ticks. At 0 the count stays put.
		if (this.monitor.optimizer.cleanedCount == -1) {
			this.monitor.optimizer.cleanedCount += 2;
		}
		if (this.monitor.optimizer.cleanedCount > 0) {
			this.monitor.optimizer.cleanedCount++;
		}
		if (this.monitor.optimizer.cleanedCount >= 15) {
			this.monitor.optimizer.statusText.setText(" ");
			this.monitor.optimizer.cleanedCount = 0;
		}
	}
}
