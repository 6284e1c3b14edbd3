/*
 * Handles taps on a row's on frame in ClockSetAdapter. It first swaps to the off frame. Then,
 * using the row position held in the view id, it stores false under that row's preference key and
 * clears the matching AppState flag and ClockSetValue field. Row 3 has no case because it is not a
 * switch.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class ClockSetClickListener implements View.OnClickListener {
	private ClockSetAdapter owner;

	ClockSetClickListener(ClockSetAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ViewHolder viewHolder = (ViewHolder) v.getTag();
		int key = v.getId();
		viewHolder.hiddenLayout.setVisibility(View.VISIBLE);
		viewHolder.visibleLayout.setVisibility(View.GONE);
		switch (key) {
		case 0:
			CommonUtils.putGlobalBoolean(owner.context, "viewss", false);
			AppState.snoozeEnabled = false;
			owner.settings.viewss = false;
			break;
		case 1:
			CommonUtils.putGlobalBoolean(owner.context, "fulltime", false);
			AppState.musicPlaying = false;
			owner.settings.quortclork = false;
			break;
		case 2:
			CommonUtils.putGlobalBoolean(owner.context, "week", false);
			owner.settings.viewDeak = false;
			AppState.alarmRepeat = false;
			// Turning row 2 off shrinks the list to the three short labels, hiding rows 3 to 5.
			owner.setLabels(owner.shortLabels);
			break;
		case 4:
			CommonUtils.putGlobalBoolean(owner.context, "viewdata", false);
			AppState.shakeToDismiss = false;
			owner.settings.viewDate = false;
			// Turning row 4 off drops the list to the five medium labels only when
			// AppState.weiboPosting is set or the default locale's country is TW; otherwise the
			// labels stay as they are.
			if (AppState.weiboPosting || owner.locale.getCountry().equals("TW")) {
				owner.setLabels(owner.mediumLabels);
				break;
			}
			break;
		case 5:
			CommonUtils.putGlobalBoolean(owner.context, "viewrl", false);
			AppState.dayOfWeekEnabled = false;
			owner.settings.viewRL = false;
			break;
		default:
			break;
		}
	}
}
