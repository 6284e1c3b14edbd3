/*
 * Adds the city typed into ClockPosition's input box to its city list. Blank names and names
 * already in the list are skipped, and the input is cleared after a duplicate or an add.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.bean.MualLocation;

import java.util.Iterator;

/**
 * 城市添加按钮监听类
 * 
 */
final class AddCityClickListener implements View.OnClickListener {
	private ClockPosition position;

	AddCityClickListener(ClockPosition position) {
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// 取得用户输入内容
		String city = position.cityInput.getText().toString()
				.trim();
		// The text is trimmed first, so input made only of spaces counts as empty and nothing
		// happens, not even clearing the box.
		if (!city.equals("")) {
			MualLocation itemLocation = new MualLocation();
			itemLocation.setCityName(city);

			Iterator<MualLocation> it = this.position.cityList.iterator();
			while (it.hasNext()) {
				// This is an exact, case-sensitive match: with "Paris" already listed, typing
				// "Paris " is dropped and only the box is cleared.
				if (it.next().getCityName().equals(city)) {
					position.cityInput.setText("");
					return;
				}
			}

			this.position.cityList.add(itemLocation);
			// Passing -1 clears the highlighted row before the list is redrawn with the new city.
			this.position.cityAdapter.setSelectedIndex(-1);
			this.position.refreshCityList();
			position.cityInput.setText("");
		}
	}
}
