/*
 * Returns from the wallpaper screen to the tab bar by calling ClockChangeWallpaper.backToTabBar
 * when the bound view is clicked.
 */
package com.renlafen.clock;

import android.view.View;

//功能名称 ：壁纸管理界面按钮监听
final class WallpaperButtonClickListener implements View.OnClickListener
{
	private ClockChangeWallpaper wallpaper;
	
	WallpaperButtonClickListener(ClockChangeWallpaper paramClockChangeWallpaper)
	{
		wallpaper = paramClockChangeWallpaper;
	}

	@Override
	public final void onClick(View paramView)
	{
		wallpaper.backToTabBar();
	}
}
