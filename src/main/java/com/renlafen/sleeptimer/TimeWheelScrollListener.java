/*
 * Tracks wheel drags for the timer. When scrolling starts, it sets timerActive, which makes
 * TimeWheelChangedListener skip changes. When scrolling ends, it clears timerActive and copies the
 * wheel positions into the TimePicker and the timer's fields. That copy runs between
 * setTimeUpdating(true) and setTimeUpdating(false).
 */
package com.renlafen.sleeptimer;

import android.util.Log;
import android.widget.TimePicker;

/**
 * Handles events of the user done scrolling the wheel.
 *
 */
final class TimeWheelScrollListener implements OnWheelScrollListener {
	private SleepTimer timer;
	private final TimePicker timePicker;
	private final WheelView hourWheel;
	private final WheelView secondHourWheel;
	private final WheelView minuteWheel;

	TimeWheelScrollListener(final SleepTimer timer, final TimePicker timePicker, final WheelView hourWheel, final WheelView secondHourWheel, 
						   final WheelView minuteWheel) {
		this.timer = timer;
		this.timePicker = timePicker;
		this.hourWheel = hourWheel;
		this.secondHourWheel = secondHourWheel;
		this.minuteWheel = minuteWheel;
	}

	@Override
	public void onScrollingStarted(final WheelView wheel) {
		timer.timerActive = true;
	}

	@Override
	public void onScrollingFinished(final WheelView wheel) {
		// Cleared first so that later single changes are mirrored again by
		// TimeWheelChangedListener.
		timer.timerActive = false;
		timer.setTimeUpdating(true);
		timePicker.setCurrentHour(hourWheel.getCurrentItem());
		timePicker.setCurrentHour(secondHourWheel.getCurrentItem());
		timePicker.setCurrentMinute(minuteWheel.getCurrentItem());
		timer.amPmIndex = hourWheel.getCurrentItem();
		timer.pmFlag = hourWheel.getCurrentItem();
		// The timer's hours and minutes come from secondHourWheel and minuteWheel, the same wheels
		// last pushed into the picker.
		timer.hours = secondHourWheel.getCurrentItem();
		timer.minutes = minuteWheel.getCurrentItem();
		Log.e("hours.getCurrentItem()2~~~~~~~~~~~~~", "hours.getCurrentItem()2=============" + timer.amPmIndex);
		Log.e("mins.getCurrentItem()2~~~~~~~~~~~~~", "mins.getCurrentItem()2=============" + timer.pmFlag);
		Log.e("hours.getCurrentItem()2~~~~~~~~~~~~~", "hours.getCurrentItem()2=============" + timer.hours);
		Log.e("mins.getCurrentItem()2~~~~~~~~~~~~~", "mins.getCurrentItem()2=============" + timer.minutes);
		timer.setTimeUpdating(false);
	}
}
