/*
 * Click handler that opens the ClockPhotoChoice screen from the ClockSetWallpaper activity. It
 * plays the left-slide transition, then finishes the wallpaper activity so it does not stay on the
 * back stack.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;

final class PhotoChoiceClickListener2 implements View.OnClickListener{
	private ClockSetWallpaper wallpaper;
	
	PhotoChoiceClickListener2(ClockSetWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent= new Intent(this.wallpaper, ClockPhotoChoice.class);
		this.wallpaper.startActivity(intent);
		this.wallpaper.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		this.wallpaper.finish();
	}
}
