/*
 * Runs off the UI thread. It steps the arc down from progressValue to the current used percentage,
 * one step every 200 ms, then sends message 0 to the handler. For example, 80 down to 65 is 16
 * steps, about 3.2 seconds.
 */
package com.renlafen.more;

// 智能优化的进度条动画线程类
final class OptimizeProgressRunnable implements Runnable {

	private SystemOptimize optimizer;

	OptimizeProgressRunnable(SystemOptimize optimizer) {
		this.optimizer = optimizer;
	}

	@Override
	public final void run() {
		long before = this.optimizer.getFreeMemory(this.optimizer);
		int begin = (int) (((float) this.optimizer.totalMemory - before) / this.optimizer.totalMemory * 100f);
		for (int i = (int) this.optimizer.progressValue; i >= begin; i--) {
			this.optimizer.arcProgressBar.setProgressNotInUiThread(i);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.optimizer.handler.sendEmptyMessage(0);
	}

}
