/*
 * Counterpart of the off handler for WallpaperOptionAdapter rows: it shows the on frame and hides
 * the off frame, and for row 0 only stores true under "viewbackground", sets
 * AppState.showWeatherEnabled and the owner's flag, then passes the owner its full titles list.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class BackgroundOnListener implements View.OnClickListener {
	private WallpaperOptionAdapter owner;

	BackgroundOnListener(WallpaperOptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ItemHolder itemHolder = (ItemHolder) v.getTag();
		int key = v.getId();
		itemHolder.offRow.setVisibility(View.GONE);
		itemHolder.onRow.setVisibility(View.VISIBLE);
		switch (key) {
		case 0:
			CommonUtils.putGlobalBoolean(owner.context, "viewbackground", true);
			AppState.showWeatherEnabled = true;
			owner.flag = true;
			owner.setItems(owner.titles);
			break;
		default:
			break;
		}
	}
}
