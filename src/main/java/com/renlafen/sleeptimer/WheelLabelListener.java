/*
 * Puts the fixed label back on a wheel each time its value changes; only the label is kept from
 * the constructor.
 */
package com.renlafen.sleeptimer;

/**
 * Handles the labels for the time wheels.
 *
 */
final class WheelLabelListener implements OnWheelChangedListener {
	private final String label;

	WheelLabelListener(final SleepTimer timer, final String label) {
		this.label = label;
	}

	@Override
	public void onChanged(final WheelView wheel, final int oldValue, final int newValue) {
		wheel.setLabel(label);
	}
}
