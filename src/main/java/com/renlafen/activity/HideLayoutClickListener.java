/*
 * Click handler that hides layout1 with GONE, so it no longer takes up space, and sets offon to
 * true.
 */
package com.renlafen.activity;

import android.view.View;

class HideLayoutClickListener implements View.OnClickListener {
	HideLayoutClickListener(CustomClock activity) {
		this.activity = activity;
	}
	private final CustomClock activity;
	@Override
	public void onClick(View v) {
		activity.layout1.setVisibility(View.GONE);
		activity.offon = true;
	}
}
