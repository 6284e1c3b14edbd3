/*
 * Handles the rename button of the recording menu. It closes that popup and opens the activity's
 * rename popup for currentFile.
 */
package com.renlafen.editbell;

import android.view.View;

final class RenameMenuListener implements View.OnClickListener
{
	private ItemLongClickListener	parent;
	private final RecordMenuPopup	popup;

	RenameMenuListener(ItemLongClickListener paramItemLongClickListener,
			RecordMenuPopup paramRecordMenuPopup)
	{
		this.parent = paramItemLongClickListener;
		this.popup = paramRecordMenuPopup;
	}

	public final void onClick(View paramView)
	{
		this.popup.dismiss();
		this.parent.bell.showRenamePopup();
	}
}
