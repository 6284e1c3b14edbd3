/*
 * Cancel handler for the slide-time dialog. It resets wallAdapter's selected unit to the wall's
 * scrollBgTime, which is unchanged, so dismissing without a choice keeps the old value shown.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

final class TimeDialogCancelListener implements DialogInterface.OnCancelListener
{
	private WallOptionItemClickListener parent;
	
	TimeDialogCancelListener(WallOptionItemClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		this.parent.wall.wallAdapter.setSelectedUnit(this.parent.wall.scrollBgTime);
	}
}
