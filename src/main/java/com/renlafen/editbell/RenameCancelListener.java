/*
 * Closes the activity's rename popup without touching the file or the list.
 */
package com.renlafen.editbell;

import android.view.View;

final class RenameCancelListener implements View.OnClickListener
{
	private EditBell	bell;

	RenameCancelListener(EditBell editBell)
	{
		this.bell = editBell;
	}

	public final void onClick(View paramView)
	{
		bell.renamePopup.dismiss();
	}
}
