/*
 * Cancel handler for the photo-show dialog. It puts wallAdapter's selected mode back to the wall's
 * unchanged wallShow, so a dismissed dialog keeps the earlier choice shown.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

final class WallShowDialogCancelListener implements DialogInterface.OnCancelListener
{
	private WallOptionItemClickListener parent;
	
	WallShowDialogCancelListener(WallOptionItemClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		this.parent.wall.wallAdapter.setSelectedMode(this.parent.wall.wallShow);
	}
}
