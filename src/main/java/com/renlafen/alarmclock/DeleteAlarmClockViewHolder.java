/*
 * Keeps a delete-list row's child views after the first lookup, so DeleteAlarmClockAdapter can
 * rebind a recycled row without searching again; the adapter reference is set once.
 */
package com.renlafen.alarmclock;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class DeleteAlarmClockViewHolder {
	final DeleteAlarmClockAdapter adapter;
	TextView text;
	TextView texttv;
	ImageView img;
	SeekBar seekbar;
	/**
	 * Held as a plain View, since only its visibility is changed.
	 */
	View button;
	TextView that;
	
	DeleteAlarmClockViewHolder(DeleteAlarmClockAdapter adapter) {
		this.adapter = adapter;
	}
}
