/*
 * Caches the child views of one item_list_with_prompt1 row. EditWeatherRemindAdapter.getView
 * stores it as the row's tag, so a recycled row is rebound without repeating the findViewById
 * lookups.
 */
package com.renlafen.alarmclock;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class EditWeatherRemindAdapter$ViewEditWeaHolder {
	/**
	 * 标题
	 */
	TextView text;
	ImageView img;
	
	TextView that;
	TextView texttv;
	
	SeekBar seekbar;
	FrameLayout floff;
	FrameLayout flon;

	final EditWeatherRemindAdapter adapter;

	EditWeatherRemindAdapter$ViewEditWeaHolder(EditWeatherRemindAdapter adapter) {
		this.adapter = adapter;
	}

}
