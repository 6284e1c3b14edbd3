/*
 * Turns a location setting off when its on frame is tapped, showing the off frame first. Row 0
 * stores false under "viewlocation", clears useBackground and cuts the list to the single short
 * title. Row 2 stores false under "viewcity" and clears celsiusEnabled.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class LocationClickListener implements View.OnClickListener {
	private ClockLocationAdapter owner;

	LocationClickListener(ClockLocationAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		LocationItemHolder itemHolder = (LocationItemHolder) v.getTag();
		int key = v.getId();
		itemHolder.offRow.setVisibility(View.VISIBLE);
		itemHolder.onRow.setVisibility(View.GONE);
		switch (key) {
		case 0:
			CommonUtils.putGlobalBoolean(owner.context, "viewlocation", false);
			AppState.notificationEnabled = false;
			owner.useBackground = false;
			// crescendoEnabled is cleared just before it is stored, so the firstWeatherKey
			// preference receives false here.
			AppState.crescendoEnabled = false;
			CommonUtils.putGlobalBoolean(owner.context, AppState.firstWeatherKey, AppState.crescendoEnabled);
			owner.setItems(owner.shortTitles);
			break;
		case 2:
			CommonUtils.putGlobalBoolean(owner.context, "viewcity", false);
			AppState.celsiusEnabled = false;
			break;
		default:
			break;
		}
	}
}
