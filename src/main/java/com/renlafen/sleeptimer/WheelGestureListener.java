/*
 * Turns touch gestures into wheel motion. Drags scroll the wheel directly, flings hand off to the
 * scroller and to stepwise handler messages, and a touch during scrolling stops both.
 */
package com.renlafen.sleeptimer;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	private WheelView wheel;

	WheelGestureListener(WheelView wheel) {
		this.wheel = wheel;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		if (wheel.scrolling) {
			wheel.scroller.forceFinished(true);
			wheel.cancelMessages();
			return true;
		}
		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		wheel.notifyScrollingStarted();
		WheelView.doScroll(wheel, (int) (-distanceY));
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		wheel.scrollStartOffset = wheel.currentItem * wheel.getItemHeight()
				+ wheel.scrollOffset;
		// Cyclic wheels get an effectively unbounded range. Otherwise, for example, 10 items 40
		// pixels high allow offsets 0 to 400, and a start at item 3 with offset 5 is 125.
		int maxY = (wheel.cyclic) ? 0x7FFFFFFF : wheel.adapter.itemCount()
				* wheel.getItemHeight();
		int minY = (wheel.cyclic) ? -maxY : 0;
		wheel.scroller.fling(0, wheel.scrollStartOffset, 0, (int) -velocityY
				/ 2, 0, 0, minY, maxY);
		// Message 0 makes WheelScrollHandler snap to the nearest item when the fling ends.
		WheelView.scheduleScroll(wheel, 0);
		return true;
	}
}
