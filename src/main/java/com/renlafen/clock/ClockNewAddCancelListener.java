/*
 * Click handler for a ClockNewAddPosition button: it reports result code -1 to the caller, closes
 * the screen and plays the cycle_4/cycle_3 exit transition.
 */
package com.renlafen.clock;

import android.view.View;

/**
 * 取消选择并返回
 */
final class ClockNewAddCancelListener implements View.OnClickListener {

	ClockNewAddCancelListener(ClockNewAddPosition context) {
		owner = context;
	}

	private ClockNewAddPosition owner;
	@Override
	public final void onClick(View view) {
		owner.setResult(-1);
		owner.finish();
		owner.overridePendingTransition(R.anim.cycle_4, R.anim.cycle_3);
	}
}
