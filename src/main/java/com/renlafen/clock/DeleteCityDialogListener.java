/*
 * Handles the delete entry of the long-press city dialog. It removes the city at the stored index
 * from ClockPosition's list and clears AppState's current country if it named that city. It then
 * redraws and resizes the list, and hides the list once it is empty.
 */
package com.renlafen.clock;

import android.content.DialogInterface;
import android.view.View;

import com.renlafen.adapter.ViewHolder;
import com.renlafen.common.AppState;

final class DeleteCityDialogListener implements DialogInterface.OnClickListener {
	private CityLongClickListener parent;
	/**
	 * The row index is captured when the long press happened and used as is, so it assumes the
	 * list has not shifted since then.
	 */
	private final int position;

	DeleteCityDialogListener(CityLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Item 0 is the only entry the dialog offers, the delete command.
		if (which == 0) {
			String city = this.parent.position.cityList.get(position)
					.getCityName();
			String now = AppState.countryName;
			if (city.equals(now)) {
				// The comparison is by name, matching what CityItemClickListener stores in
				// countryName.
				AppState.countryName = "";
			}

			this.parent.position.cityList.remove(position);
			this.parent.position.cityAdapter.setSelectedIndex(-1);
			this.parent.position.refreshCityList();
			// This runs after refreshCityList, so it works on the redrawn rows.
			ViewHolder.fitHeightToChildren(this.parent.position.cityListView);
			// With no cities left, the list view is hidden.
			if (this.parent.position.cityList.size() <= 0) {
				this.parent.position.cityListView.setVisibility(View.GONE);
			}
		}
	}
}
