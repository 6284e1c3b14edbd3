/*
 * Negative button of the delete-track dialog: it only cancels the dialog and keeps nothing from
 * its parent.
 */
package com.renlafen.sleeptimer;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	DeleteCancelListener(final MusicItemLongClickListener parent) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id){
		dialog.cancel();
	}
}
