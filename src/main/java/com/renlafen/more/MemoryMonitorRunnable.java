/*
 * Runs off the UI thread. It reads total memory once, then posts a MemoryMonitorTick to the UI
 * thread about once a second while optimizer.running is true. Clearing running ends the loop after
 * the current sleep.
 */
package com.renlafen.more;

// 内存监视线程类
final class MemoryMonitorRunnable implements Runnable {

	final SystemOptimize optimizer;

	MemoryMonitorRunnable(SystemOptimize optimizer) {
		this.optimizer = optimizer;
	}

	@Override
	public final void run() {
		// 获得手机内存总量
		this.optimizer.totalMemory = this.optimizer
				.getTotalMemorySize(this.optimizer);
		while (this.optimizer.running) {
			this.optimizer.runOnUiThread(new MemoryMonitorTick(this));
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
                // ignore
			}
		}
	}
}
