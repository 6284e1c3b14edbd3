/*
 * Caches the child views of one EditAlarmClockAdapter row after inflation, so a recycled row can
 * be rebound for any position without new lookups.
 */
package com.renlafen.alarmclock;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class ViewEditClockHolder {
	final EditAlarmClockAdapter adapter;
	TextView text;
	TextView texttv;
	ImageView img;
	SeekBar seekbar;
	FrameLayout floff,flon;
	TextView that;
	
	ViewEditClockHolder(EditAlarmClockAdapter adapter) {
		this.adapter = adapter;
	}
}
