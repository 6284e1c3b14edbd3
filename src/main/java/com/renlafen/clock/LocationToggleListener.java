/*
 * Turns a location setting on when its off frame is tapped, showing the on frame first. For row 0
 * it may open the system location settings, then stores true under "viewlocation", clears
 * crescendoEnabled and saves it under AppState.firstWeatherKey. It also sets useBackground and
 * restores the full four-row title list. Row 2 stores true under "viewcity" and sets
 * celsiusEnabled.
 */
package com.renlafen.clock;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class LocationToggleListener implements View.OnClickListener {
	private ClockLocationAdapter owner;

	LocationToggleListener(ClockLocationAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		LocationItemHolder itemHolder = (LocationItemHolder) v.getTag();
		int key = v.getId();
		itemHolder.offRow.setVisibility(View.GONE);
		itemHolder.onRow.setVisibility(View.VISIBLE);
		switch (key) {
		case 0:
			// Settings are opened only when crescendoEnabled is true and notificationEnabled is
			// false. For example, crescendo true with notification false opens settings, and both
			// branches then store the same on state.
			if (!AppState.crescendoEnabled || AppState.notificationEnabled) {
				CommonUtils.putGlobalBoolean(owner.context, "viewlocation", true);
				AppState.notificationEnabled = true;
				AppState.crescendoEnabled = false;
				CommonUtils.putGlobalBoolean(owner.context, AppState.firstWeatherKey, AppState.crescendoEnabled);
				owner.useBackground = true;
				owner.setItems(owner.titles);
			} else {
				// Open the location settings, falling back to the general settings screen
				Intent settingsIntent = new Intent();
				settingsIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
				settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					owner.context.startActivity(settingsIntent);
				} catch (ActivityNotFoundException e) {
					settingsIntent.setAction("android.settings.SETTINGS");
					// If the general settings screen cannot be started either, the error is
					// dropped and the state below is still saved.
					try {
						owner.context.startActivity(settingsIntent);
					} catch (Exception e2) {
					}
				}
				CommonUtils.putGlobalBoolean(owner.context, "viewlocation", true);
				AppState.notificationEnabled = true;
				AppState.crescendoEnabled = false;
				CommonUtils.putGlobalBoolean(owner.context, AppState.firstWeatherKey, AppState.crescendoEnabled);
				owner.useBackground = true;
				owner.setItems(owner.titles);
			}
			break;
		case 2:
			CommonUtils.putGlobalBoolean(owner.context, "viewcity", true);
			AppState.celsiusEnabled = true;
			break;
		default:
			break;
		}
	}
}
