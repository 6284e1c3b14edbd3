/*
 * Back button handler for ClockSetWallpaper. It returns result code 22, the same number
 * WallOptionItemClickListener used as request code, and then finishes with the right-slide exit
 * transition.
 */
package com.renlafen.clock;

import android.view.View;

final class WallpaperCancelClickListener implements View.OnClickListener{
	private ClockSetWallpaper wallpaper;
	
	WallpaperCancelClickListener(ClockSetWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	
	@Override
	public final void onClick(View view)
	{
		this.wallpaper.setResult(22);
		this.wallpaper.finish();
		this.wallpaper.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
