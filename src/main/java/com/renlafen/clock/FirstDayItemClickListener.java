/*
 * Handles a tap in the first-day list of ClockTheFirstdayOfWeek. Position 0 stores "firstsun" as
 * false and clears AppState.soundEnabled. Every other position stores true and sets it. Nothing is
 * redrawn here.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class FirstDayItemClickListener implements AdapterView.OnItemClickListener
{
    private ClockTheFirstdayOfWeek firstDayActivity;
    
    FirstDayItemClickListener(ClockTheFirstdayOfWeek activity)
    {
        firstDayActivity = activity;
    }
    
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if(position == 0)
		{
			CommonUtils.putGlobalBoolean(firstDayActivity, "firstsun", false);
			AppState.soundEnabled = false;
		}
		else 
		{
			CommonUtils.putGlobalBoolean(firstDayActivity, "firstsun", true);
			AppState.soundEnabled = true;
		}
	}

}
