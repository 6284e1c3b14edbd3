/*
 * Holds the views of one WallpaperOptionAdapter row so the two background listeners can swap its
 * on and off frames through the view tag.
 */
package com.renlafen.clock;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	FrameLayout offRow;
	FrameLayout onRow;
	ImageView iconView;
	TextView titleText;
	TextView summaryText;
	TextView statusText;
	TextView valueText;
	TextView subText;

	ItemHolder(WallpaperOptionAdapter owner) {
	}
}
