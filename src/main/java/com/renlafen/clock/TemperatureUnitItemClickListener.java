/*
 * Item-click handler for the temperature unit list. It highlights the tapped row in cityAdapter;
 * for rows 0 and 1 it also stores that index under "weatherunit" and sets AppState.tipsEnabled.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;
import com.renlafen.adapter.CommonUtils;

final class TemperatureUnitItemClickListener implements AdapterView.OnItemClickListener{
	private ClockShowTemperatureUnit unit;
	
	TemperatureUnitItemClickListener(ClockShowTemperatureUnit unit)
	{
		this.unit = unit;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		this.unit.cityAdapter.setSelectedIndex(position);
		// Row 0 pairs with tipsEnabled true and row 1 with false; any other row only moves the
		// highlight.
		if(position == 0)
		{
			CommonUtils.putGlobalInt(this.unit, "weatherunit", 0);
			AppState.tipsEnabled = true;
		} 
		else if(position == 1)
		{
			CommonUtils.putGlobalInt(this.unit, "weatherunit", 1);
			AppState.tipsEnabled = false;
		}
	}
}
