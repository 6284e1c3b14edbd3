/*
 * Forwards a button click to ClockPosition.addCity and does nothing else.
 */
package com.renlafen.clock;

import android.view.View;

final class PositionButtonListener implements View.OnClickListener {
	private ClockPosition position;

	PositionButtonListener(ClockPosition position) {
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		this.position.addCity();
	}
}
