/*
 * Any tap in this list, whatever the position, sets AppState.alarmTriggered and opens
 * ClockupdateWeather with request code 36 and the zoom animations. It then redraws the weather
 * screen's extra adapter.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;

final class WeatherUpdateItemClickListener implements AdapterView.OnItemClickListener
{
    private WeatherSet weatherSet;
    
    WeatherUpdateItemClickListener(WeatherSet set)
    {
        weatherSet = set;
    }
    
	public final void onItemClick(AdapterView<?> parent, View view,
		int position, long id)
	{
		AppState.alarmTriggered = true;
        
		Intent intent = new Intent(weatherSet, ClockupdateWeather.class);
		weatherSet.startActivityForResult(intent, 36);
        
		weatherSet.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		weatherSet.extraAdapter.notifyDataSetChanged();
	}

}
