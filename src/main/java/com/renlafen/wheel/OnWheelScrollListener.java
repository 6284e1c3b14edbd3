package com.renlafen.wheel;

import com.renlafen.sleeptimer.WheelView;

/**
 * 滑动轮监听器
 */
public interface OnWheelScrollListener extends com.renlafen.sleeptimer.OnWheelScrollListener {
	/**
	 * 滚动开始
	 * @param wheel 该轮已被滚动
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚动结束
	 * @param wheel 该轮已被滚动
	 */
	void onScrollingFinished(WheelView wheel);
}
