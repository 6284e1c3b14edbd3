package com.renlafen.common;

import android.view.MotionEvent;

/**
 * Horizontal flings handed on by GestureController: leftFling for a fling from right to left
 * (state 2), rightFling for one from left to right (state 3). Override the ones you need; the
 * return value is what the GestureDetector reports.
 */
public class GestureAdapter {

	public boolean leftFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public boolean rightFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
}
