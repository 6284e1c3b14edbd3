/*
 * Flips the wallpaper screen's hasNewImages flag and passes the new value to
 * itemAdapter.setSelectionMode; while it is true, the clear and select-all handlers do nothing.
 */
package com.renlafen.clock;

import android.view.View;

final class WallpaperEditToggleListener implements View.OnClickListener{
	private ClockSetWallpaper wallpaper;
	
	WallpaperEditToggleListener(ClockSetWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	
	@Override
	public final void onClick(View view)
	{
		this.wallpaper.hasNewImages = !this.wallpaper.hasNewImages;
		this.wallpaper.itemAdapter.setSelectionMode(this.wallpaper.hasNewImages);
	}
}
