/*
 * Handles the delete button of the per-recording menu. It closes the popup and asks for
 * confirmation in an alert dialog built on the activity.
 */
package com.renlafen.editbell;

import android.app.AlertDialog;
import android.view.View;

final class DeleteMenuListener implements android.view.View.OnClickListener
{
	/**
	 * Package-visible so that DeleteConfirmListener can reach the activity through parent.bell.
	 */
	ItemLongClickListener	parent;
	private final RecordMenuPopup	popup;

	DeleteMenuListener(ItemLongClickListener paramItemLongClickListener,
			RecordMenuPopup paramRecordMenuPopup)
	{
		this.parent = paramItemLongClickListener;
		this.popup = paramRecordMenuPopup;
	}

	public final void onClick(View paramView)
	{
		this.popup.dismiss();
		// The negative button carries the ok label and deletes, while the positive button carries
		// the cancel label and does nothing.
		new AlertDialog.Builder(this.parent.bell)
        .setTitle(this.parent.bell.getString(R.string.deletetip))
        .setMessage(this.parent.bell.getString(R.string.deleteinfo))
        .setNegativeButton(R.string.ok, new DeleteConfirmListener(this))
        .setPositiveButton(R.string.cancellabel, new DialogCancelListener(this))
        .create()
        .show();
	}
}
