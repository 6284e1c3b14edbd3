/*
 * Select-all handler for the wallpaper screen, active only when hasNewImages is false. It marks
 * every adapter item and adds each path from fileNames to selectedNames. It then saves both lists
 * in bcBean and writes it as JSON under "mybc".
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;

final class WallpaperSaveClickListener implements View.OnClickListener{
	private ClockSetWallpaper wallpaper;
	
	WallpaperSaveClickListener(ClockSetWallpaper wallpaper)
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
			this.wallpaper.itemAdapter.selectAll();
			for(int i = 0; i < this.wallpaper.fileNames.size(); i++)
			{
		        // The contains check keeps selectedNames free of duplicates, so a second press
		        // adds nothing new.
		        if(this.wallpaper.selectedNames.contains(this.wallpaper.fileNames.get(i)) == false)
		        	this.wallpaper.selectedNames.add((String)this.wallpaper.fileNames.get(i));
		    }
			this.wallpaper.bcBean.setFileNameList(this.wallpaper.fileNames);
			this.wallpaper.bcBean.setSelectList(this.wallpaper.selectedNames);
			CommonUtils.putGlobalString(this.wallpaper, "mybc", this.wallpaper.bcBean.toJsonStr());
		}
		
	}
}
