package com.renlafen.common;

/**
 * States 0 and 1 come from vertical scrolls, 2 and 3 from horizontal flings.
 */
public interface GestureCallback {
	
	public void onDoubleClick();
	
	public void onSingleClick();
	
	
	/**
	 * 
	 * @param state		0手指上滑
	 * 					1手指下滑
	 * 					2手指左滑
	 * 					3手指右滑
	 */
	public void onGestureResult(int state);
}
