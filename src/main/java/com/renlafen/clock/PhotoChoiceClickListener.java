/*
 * Leaves the wallpaper picker for ClockPhotoChoice: it empties the picker's cachedPaths and
 * pendingPaths, starts the new activity with a custom transition, then finishes the picker.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;

final class PhotoChoiceClickListener implements View.OnClickListener {
	private ClockSetChoseWallPaper paper;

	PhotoChoiceClickListener(ClockSetChoseWallPaper paper) {
		this.paper = paper;
	}

	@Override
	public final void onClick(View v) {
		paper.cachedPaths.clear();
		paper.pendingPaths.clear();
		Intent intent = new Intent(paper, ClockPhotoChoice.class);
		paper.startActivity(intent);
		paper.overridePendingTransition(2130968584, 2130968583);
		paper.finish();
	}
}
