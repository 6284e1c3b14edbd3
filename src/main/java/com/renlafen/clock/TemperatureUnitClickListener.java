/*
 * Click handler that sends the ClockShowTemperatureUnit screen back through its returnToTabBar
 * method; it keeps no state of its own.
 */
package com.renlafen.clock;

import android.view.View;

final class TemperatureUnitClickListener implements View.OnClickListener{
	private ClockShowTemperatureUnit unit;
	
	TemperatureUnitClickListener(ClockShowTemperatureUnit unit)
	{
		this.unit = unit;
	}
	
	@Override
	public final void onClick(View view)
	{
		this.unit.returnToTabBar();
	}
}
