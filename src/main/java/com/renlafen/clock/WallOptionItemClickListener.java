/*
 * Item-click handler for the ClockSetWall option list. Row 1 starts ClockSetWallpaper for a result
 * with request code 22. Rows 2 and 3 open single-choice dialogs for slide time and photo show
 * mode, preselected from the wall's scrollBgTime and wallShow. The dialog listeners receive this
 * object and reach the activity through the wall field, which they can read because it has package
 * access.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;

final class WallOptionItemClickListener implements AdapterView.OnItemClickListener
{
	ClockSetWall wall;
	
	private final String[] showOptions;
	private final String[] timeOptions;
	
	WallOptionItemClickListener(ClockSetWall wall, String[] timeOptions, String[] showOptions)
	{
		this.wall = wall;
		this.timeOptions = timeOptions;
		this.showOptions = showOptions;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, final View view, int position, long id)
	{
		// Row 0 and rows above 3 do nothing.
		if(position == 1)
		{
			AppState.alarmTriggered = true;
			Intent intent = new Intent(this.wall, ClockSetWallpaper.class);
			// 22 is also the result code WallpaperCancelClickListener returns from that screen.
			this.wall.startActivityForResult(intent, 22);
			this.wall.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		}
		else if(position == 2)
		{
			(new AlertDialog.Builder(this.wall)).setTitle(R.string.slide_time)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setOnCancelListener(new TimeDialogCancelListener(this))
			.setSingleChoiceItems(this.timeOptions, this.wall.scrollBgTime, new TimeDialogClickListener(this))
			.show();
		}
		else if(position == 3)
		{
			(new AlertDialog.Builder(wall)).setTitle(R.string.photo_show)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setOnCancelListener(new WallShowDialogCancelListener(this))
			.setSingleChoiceItems(this.showOptions, this.wall.wallShow, new WallShowDialogClickListener(this))
			.show();
		}
	}
}
