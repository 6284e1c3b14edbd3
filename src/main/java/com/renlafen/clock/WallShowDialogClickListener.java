/*
 * Choice handler for the photo-show dialog. It stores the chosen index under "wallshow"; for row 0
 * or 1 it sets AppState.reminderEnabled to true or false and stores that flag under
 * AppState.paperFullKey. It then closes the dialog and records the index in wallShow and
 * wallAdapter.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.common.AppState;
import com.renlafen.adapter.CommonUtils;

final class WallShowDialogClickListener implements DialogInterface.OnClickListener{
	private WallOptionItemClickListener parent;
	
	WallShowDialogClickListener(WallOptionItemClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{	
		switch(which)
		{
		case 0: 
			CommonUtils.putGlobalInt(this.parent.wall, "wallshow", 0);
			AppState.reminderEnabled = true;
			CommonUtils.putGlobalBoolean(this.parent.wall, AppState.paperFullKey, AppState.reminderEnabled);
			break;
		case 1: 
			CommonUtils.putGlobalInt(this.parent.wall, "wallshow", 1);
			AppState.reminderEnabled = false;
			CommonUtils.putGlobalBoolean(this.parent.wall, AppState.paperFullKey, AppState.reminderEnabled);
			break;
		}
		dialog.dismiss();
		// wallShow is updated for any which; the next dialog preselects it and the cancel handler
		// restores it.
		this.parent.wall.wallShow = which;
		this.parent.wall.wallAdapter.setSelectedMode(this.parent.wall.wallShow);
	}
}
