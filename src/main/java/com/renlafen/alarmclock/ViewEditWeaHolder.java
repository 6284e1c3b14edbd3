/*
 * Caches the child views of one CityMenuAdapter row after inflation, so a recycled row can be
 * rebound without looking them up again; the adapter is set once.
 */
package com.renlafen.alarmclock;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class ViewEditWeaHolder {
	final CityMenuAdapter adapter;
	TextView text;
	TextView texttv;
	ImageView img;
	SeekBar seekbar;
	FrameLayout floff,flon;
	TextView that;
	
	ViewEditWeaHolder(CityMenuAdapter adapter) {
		this.adapter = adapter;
	}
}
