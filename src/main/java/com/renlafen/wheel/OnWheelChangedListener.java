package com.renlafen.wheel;

import com.renlafen.sleeptimer.WheelView;

/**
 * 滑轮监听器
 */
public interface OnWheelChangedListener extends com.renlafen.sleeptimer.OnWheelChangedListener {
	/**
	 * 项目变更通知.
	 * @param wheel 其项目已经更改的滑轮
	 * @param oldValue 以前的项目.
	 * @param newValue 新项目
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
