/*
 * Clears every wallpaper selection when the screen is not in edit mode. That means the adapter's
 * marks, the selectedNames list and bcBean's select list, and bcBean is then written as JSON under
 * "mybc". While hasNewImages is true the click does nothing.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;

final class WallpaperClearClickListener implements View.OnClickListener{
	private ClockSetWallpaper wallpaper;
	
	WallpaperClearClickListener(ClockSetWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	
	@Override
	public final void onClick(View v)
	{
		if(this.wallpaper.hasNewImages == true)
		{
			
		}
		else
		{
			this.wallpaper.itemAdapter.clearSelection();
			this.wallpaper.selectedNames.clear();
			// bcBean's file list is left as it was; only the selection changes.
			this.wallpaper.bcBean.setSelectList(this.wallpaper.selectedNames);
			CommonUtils.putGlobalString(this.wallpaper, "mybc", this.wallpaper.bcBean.toJsonStr());
		}
		
	}
}
