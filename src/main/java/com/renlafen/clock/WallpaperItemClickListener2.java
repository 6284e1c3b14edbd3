package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.ViewHolder;

final class WallpaperItemClickListener2 implements AdapterView.OnItemClickListener
{
	private ClockSetWallpaper wallpaper;
	
	WallpaperItemClickListener2(ClockSetWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The path is read before any removal, because removing shifts later positions.
		String path = (String)this.wallpaper.fileNames.get(position);
		ViewHolder holder = (ViewHolder)view.getTag();
		
		if(this.wallpaper.hasNewImages == true)
		{
			// In edit mode a tap deletes the item from the adapter, the file list and the
			// selection. Once no files remain, the background layout is hidden.
			this.wallpaper.itemAdapter.removeItem(position);
			this.wallpaper.fileNames.remove(position);
			if(this.wallpaper.selectedNames.contains(path) == true)
				this.wallpaper.selectedNames.remove(path);
			if(this.wallpaper.fileNames.size() == 0)
				this.wallpaper.bgLayout.setVisibility(View.GONE);
		}
		else
		{
			// Otherwise a tap toggles selection and its badge.
			if(this.wallpaper.selectedNames.contains(path) == true)
			{
				holder.badge.setVisibility(View.GONE);
				this.wallpaper.itemAdapter.deselectItem(String.valueOf(position));
				this.wallpaper.selectedNames.remove(path);
			}
			else
			{
				holder.badge.setVisibility(View.VISIBLE);
				this.wallpaper.itemAdapter.selectItem(String.valueOf(position));
				this.wallpaper.selectedNames.add(path);
			}
		}
		
		// The lists are saved on every tap, so "mybc" matches them after each change.
		this.wallpaper.bcBean.setFileNameList(this.wallpaper.fileNames);
		this.wallpaper.bcBean.setSelectList(this.wallpaper.selectedNames);
		CommonUtils.putGlobalString(this.wallpaper, "mybc", this.wallpaper.bcBean.toJsonStr());
	}
}
