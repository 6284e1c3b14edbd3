/*
 * Holds one settings row's views, so SettingsAdapter can fill them and the random-play click
 * listeners can reach them through the view tag.
 */
package com.renlafen.sleeptimer;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class ViewHolder2 {
	TextView titleView;
	SeekBar seekBar;
	TextView valueView;
	ImageView iconView;
    FrameLayout randomOnLayout;
    FrameLayout randomOffLayout;

	public ViewHolder2(final SettingsAdapter adapter) {
	}
}
