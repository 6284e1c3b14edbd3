/*
 * When the first-day dialog is cancelled instead of answered, this passes -1 to the settings'
 * first-day adapter, a value neither choice in FirstDayChoiceListener uses.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

final class FirstDayCancelListener implements DialogInterface.OnCancelListener {
	private FirstDayItemListener parent;

	FirstDayCancelListener(FirstDayItemListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		parent.settings.firstDayAdapter.setFirstDay(-1);
	}
}
