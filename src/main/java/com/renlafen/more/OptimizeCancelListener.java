/*
 * Cancel button handler. It clears optimizer.running, which ends the memory-monitor loop after its
 * current sleep, and then finishes the activity.
 */
package com.renlafen.more;

import android.view.View;

// 智能优化取消按钮监听器，实现取消操作的监听
final class OptimizeCancelListener implements View.OnClickListener {

	private SystemOptimize optimizer;

	OptimizeCancelListener(SystemOptimize optimizer) {
		this.optimizer = optimizer;
	}

	@Override
	public final void onClick(View v) {
		this.optimizer.running = false;
		this.optimizer.finish();
	}

}
