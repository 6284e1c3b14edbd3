/*
 * Closes the recording menu when a touch is released above the top of its info view. It returns
 * true, so the content view consumes every touch.
 */
package com.renlafen.editbell;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener
{
	private RecordMenuPopup	popup;

	PopupTouchListener(RecordMenuPopup recordMenuPopup)
	{
		this.popup = recordMenuPopup;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		int i = this.popup.contentView.findViewById(R.id.info).getTop();
		int j = (int) paramMotionEvent.getY();
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP && j < i)
		{
			popup.dismiss();
		}
		return true;
	}
}
