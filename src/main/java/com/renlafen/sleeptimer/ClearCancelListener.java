/*
 * Negative button of the clear-list dialog: it only cancels the dialog and keeps nothing from the
 * activity.
 */
package com.renlafen.sleeptimer;

import android.content.DialogInterface;

final class ClearCancelListener implements DialogInterface.OnClickListener {
	ClearCancelListener(final SleepTimerAddMusic music) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id){
		dialog.cancel();
	}
}
