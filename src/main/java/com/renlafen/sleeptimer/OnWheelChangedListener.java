package com.renlafen.sleeptimer;

/**
 * Wheel changed listener interface.
 */
public interface OnWheelChangedListener
{
	/**
	 * Callback method to be invoked when current wheel value changed.
     * 
     * @param wheel
     *            the wheel view whose state has changed.
	 * @param oldValue
	 *            the old wheel index value.
	 * @param newValue
	 *            the new wheel index value.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
