/*
 * Closes the ClockSet screen, reports result code 21 to the activity that started it, and plays a
 * push-down transition.
 */
package com.renlafen.clock;

import android.view.View;

final class ClockSetCloseListener implements View.OnClickListener {
	private ClockSet settings;

	ClockSetCloseListener(ClockSet settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(View v) {
		settings.setResult(21);
		settings.finish();
        // This runs after finish so this animation replaces the default exit transition.
        settings.overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
	}
}
