package com.renlafen.sleeptimer;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler {
	private WheelView wheel;

	WheelScrollHandler(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public final void handleMessage(Message msg) {
		wheel.scroller.computeScrollOffset();
		int currY = wheel.scroller.getCurrY();
		// delta is the previous scroller position minus the current one, and it is fed to doScroll
		// on each step.
		int delta = wheel.scrollStartOffset - currY;
		wheel.scrollStartOffset = currY;
		if (delta != 0) {
			WheelView.doScroll(wheel, delta);
		}
		// scrolling is not finished when it comes to final Y
		// so, finish it manually
		if (Math.abs(currY - wheel.scroller.getFinalY()) <= 0) {
			currY = wheel.scroller.getFinalY();
			wheel.scroller.forceFinished(true);
		}
		// Reposts the same what until the scroller ends. A what of 0 then snaps to the nearest
		// item, and any other value stops scrolling.
		if (!wheel.scroller.isFinished()) {
			wheel.handler.sendEmptyMessage(msg.what);
		} else if (msg.what == 0) {
			wheel.scrollToNearestItem();
		} else {
			wheel.stopScrolling();
		}
	}
}
