/*
 * Opens the wallpaper setting screen from the photo choice screen, closes the photo choice screen,
 * and plays the hold and close animations.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;


final class WallpaperClickListener implements View.OnClickListener {
	private ClockPhotoChoice photoChoice;
	WallpaperClickListener(ClockPhotoChoice p) {
		photoChoice = p;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(photoChoice, ClockSetWallpaper.class);
        photoChoice.startActivity(intent);
        photoChoice.finish();
        // This is called after finish, so these two animations are the ones used for the switch
        // that finish starts.
        photoChoice.overridePendingTransition(R.anim.hold, R.anim.top_dialog_close);

	}
}
