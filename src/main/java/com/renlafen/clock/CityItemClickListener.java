/*
 * Makes the tapped city the single checked entry of ClockPosition's list, publishes it to AppState
 * and redraws the list.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	private ClockPosition position;

	CityItemClickListener(ClockPosition position) {
		this.position = position;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The parameter shadows the field, so this.position is the activity and position is the
		// row index.
		this.position.cityAdapter.setSelectedIndex(position);
		// countryName receives the city name and cityName receives the city code;
		// DeleteCityDialogListener compares names against countryName.
		AppState.countryName = this.position.cityList.get(position).getCityName();
		AppState.cityName = this.position.cityList.get(position).getCityCode();
		// Every flag is cleared first, so exactly one entry ends with isCheck 1.
		for (int i = 0; i < this.position.cityList.size(); i++) {
			this.position.cityList.get(i).setIsCheck(0);
		}
		this.position.cityList.get(position).setIsCheck(1);
		this.position.refreshCityList();
	}
}
