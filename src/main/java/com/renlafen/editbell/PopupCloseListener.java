/*
 * Dismisses the recording menu popup when its close button is clicked.
 */
package com.renlafen.editbell;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener
{
	private RecordMenuPopup	popup;

	PopupCloseListener(RecordMenuPopup recordMenuPopup)
	{
		this.popup = recordMenuPopup;
	}

	public final void onClick(View paramView)
	{
		popup.dismiss();
	}
}
