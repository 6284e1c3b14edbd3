/*
 * Click handler for a switch row of WallpaperOptionAdapter: it shows the row's off frame and hides
 * its on frame, and for row 0 only stores false under "viewbackground", clears
 * AppState.showWeatherEnabled and the owner's flag, then passes the owner its shortTitles list.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class BackgroundOffListener implements View.OnClickListener {
	private WallpaperOptionAdapter owner;

	BackgroundOffListener(WallpaperOptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ItemHolder itemHolder = (ItemHolder) v.getTag();
		int key = v.getId();
		itemHolder.offRow.setVisibility(View.VISIBLE);
		itemHolder.onRow.setVisibility(View.GONE);
		switch (key) {
		case 0:
			CommonUtils.putGlobalBoolean(owner.context, "viewbackground", false);
			AppState.showWeatherEnabled = false;
			owner.flag = false;
			owner.setItems(owner.shortTitles);
			break;
		default:
			break;
		}
	}
}
