/*
 * Copies the hour and minute wheel positions into the TimePicker whenever a wheel changes, but
 * only while no scroll is in progress. TimeWheelScrollListener sets the timer's timerActive flag
 * during a drag, so changes mid-drag are skipped and the positions are copied once scrolling ends.
 * Each copy is wrapped in setTimeUpdating(true) and setTimeUpdating(false).
 */
package com.renlafen.sleeptimer;

import android.util.Log;
import android.widget.TimePicker;

/**
 * Handles events of the wheel being scrolled.
 *
 */
final class TimeWheelChangedListener implements OnWheelChangedListener {
	private SleepTimer timer;
	private final TimePicker timePicker;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;

	TimeWheelChangedListener(final SleepTimer timer, final TimePicker timePicker, final WheelView hourWheel, 
				       		final WheelView minuteWheel) {
		this.timer = timer;
		this.timePicker = timePicker;
		this.hourWheel = hourWheel;
		this.minuteWheel = minuteWheel;
	}

	@Override
	public final void onChanged(final WheelView wheel, final int oldValue, final int newValue) {
		if (!timer.timerActive) {
			timer.setTimeUpdating(true);
			timePicker.setCurrentHour(hourWheel.getCurrentItem());
			timePicker.setCurrentMinute(minuteWheel.getCurrentItem());
			Log.e("hours.getCurrentItem()1~~~~~~~~~~~~~", "hours.getCurrentItem()1=============" + hourWheel.getCurrentItem());
			Log.e("mins.getCurrentItem()1~~~~~~~~~~~~~", "mins.getCurrentItem()1=============" + minuteWheel.getCurrentItem());
			timer.setTimeUpdating(false);
		}
	}
}
