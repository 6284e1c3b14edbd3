/*
 * Handles taps in the weather settings list. Position 1 records whether GPS is enabled and
 * launches ClockPosition. Position 3 opens the temperature-unit dialog. Positions 0, 2 and any
 * above 3 do nothing.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;

final class WeatherSetItemClickListener implements AdapterView.OnItemClickListener
{
	WeatherSet weatherSet;
	
    private final String[] items;
    
    WeatherSetItemClickListener(WeatherSet set, String[] ss)
    {
        weatherSet = set;
        items = ss;
    }
    
	public final void onItemClick(AdapterView<?> parent, View view,
		int position, long id)
	{
		if(position != 0)
		{
			if(position == 1)
			{
				LocationManager manager = (LocationManager) weatherSet.getSystemService(
						Context.LOCATION_SERVICE);
				// mapShown reflects whether GPS is on at the moment of the tap. ClockPosition
				// opens either way, with request code 32.
				if(manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
					AppState.mapShown = true;
				else 
					AppState.mapShown = false;
				
				AppState.alarmTriggered = true;
				Intent intent = new Intent(weatherSet, ClockPosition.class);
				weatherSet.startActivityForResult(intent, 32);
				weatherSet.overridePendingTransition(R.anim.zoomin, 
                        R.anim.zoomout);
			}
			else if(position == 3)
			{
				// Index 0 is preselected when AppState.tipsEnabled is set, otherwise index 1,
				// which matches how WeatherUnitChoiceListener2 sets that flag.
				new AlertDialog.Builder(weatherSet).
                    setTitle(R.string.tempunit).
						setIcon(android.R.drawable.ic_dialog_info).
							setOnCancelListener(new WeatherUnitCancelListener2(this)).
                                setSingleChoiceItems(items, 
                                    AppState.tipsEnabled ? 0 : 1, 
                                        new WeatherUnitChoiceListener2(this)).
                                            show();
			}
		}
	}

}
