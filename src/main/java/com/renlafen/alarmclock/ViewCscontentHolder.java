/*
 * Caches the title, value and extra text views and the select image of one CscontentAdapter row,
 * stored as the row's tag so rebinds skip findViewById.
 */
package com.renlafen.alarmclock;

import android.widget.ImageView;
import android.widget.TextView;

class ViewCscontentHolder {
	final CscontentAdapter adapter;
	TextView starttext;
	TextView contenttext;
	TextView cotext;
	
	ImageView select;
	
	ViewCscontentHolder(CscontentAdapter adapter) {
		this.adapter = adapter;
	}
}
