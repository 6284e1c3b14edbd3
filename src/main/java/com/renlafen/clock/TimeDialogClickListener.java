/*
 * Choice handler for the slide-time dialog that WallOptionItemClickListener opens. It stores the
 * chosen index under "scbgtime" and sets AppState.refreshIntervalSeconds. It then records the
 * index in the wall's adapter and scrollBgTime, and closes the dialog.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.common.AppState;
import com.renlafen.adapter.CommonUtils;

final class TimeDialogClickListener implements DialogInterface.OnClickListener{
	private WallOptionItemClickListener parent;
	TimeDialogClickListener(WallOptionItemClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// which is the dialog row; rows 0 to 5 map to 0, 5, 60, 900, 1800 and 3600 seconds. Any
		// other value skips the switch but is still recorded below.
		switch(which)
		{
		case 0: 
			CommonUtils.putGlobalInt(this.parent.wall, "scbgtime", 0);
			AppState.refreshIntervalSeconds = 0;
			break;
		case 1: 
			CommonUtils.putGlobalInt(this.parent.wall, "scbgtime", 1);
			AppState.refreshIntervalSeconds = 5;
			break;
		case 2: 
			CommonUtils.putGlobalInt(this.parent.wall, "scbgtime", 2);
			AppState.refreshIntervalSeconds = 60;
			break;
		case 3: 
			CommonUtils.putGlobalInt(this.parent.wall, "scbgtime", 3);
			AppState.refreshIntervalSeconds = 900;
			break;
		case 4: 
			CommonUtils.putGlobalInt(this.parent.wall, "scbgtime", 4);
			AppState.refreshIntervalSeconds = 1800;
			break;
		case 5: 
			CommonUtils.putGlobalInt(this.parent.wall, "scbgtime", 5);
			AppState.refreshIntervalSeconds = 3600;
			break;
		}
		this.parent.wall.wallAdapter.setSelectedUnit(which);
		// scrollBgTime is the value TimeDialogCancelListener restores and the next dialog opening
		// preselects.
		this.parent.wall.scrollBgTime = which;
		dialog.dismiss();
	}
}
