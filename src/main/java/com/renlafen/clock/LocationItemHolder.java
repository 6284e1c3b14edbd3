/*
 * Holds one ClockLocationAdapter row's views; both location listeners take it from the tapped
 * frame's tag to swap the on and off frames.
 */
package com.renlafen.clock;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class LocationItemHolder {
	FrameLayout offRow;
	FrameLayout onRow;
	ImageView iconView;
	TextView titleText;
	TextView summaryText;
	TextView statusText;
	TextView valueText;
	TextView subText;

	LocationItemHolder(ClockLocationAdapter owner) {
	}
}
