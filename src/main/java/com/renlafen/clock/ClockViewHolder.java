/*
 * Holder that only has fields: five text views and two frame layouts. Its constructor takes a
 * SimpleTextAdapter but stores nothing, so callers fill the fields.
 */
package com.renlafen.clock;

import android.widget.FrameLayout;
import android.widget.TextView;

final class ClockViewHolder
{
	TextView hourView;

	TextView minuteView;

	TextView ampmView;

	TextView dateView;
	
	TextView weekdayView;
	
	FrameLayout firstLayout;
	
	FrameLayout secondLayout;

	ClockViewHolder(SimpleTextAdapter adapter)
	{
	}
}
