/*
 * Click handler that passes every click to the activity's SleepClock method and keeps no state of
 * its own.
 */
package com.renlafen.activity;

import android.view.View;

class SleepClickListener implements View.OnClickListener {
	SleepClickListener(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void onClick(View v) {
		activity.SleepClock();
	}
}
