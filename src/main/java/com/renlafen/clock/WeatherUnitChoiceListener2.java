/*
 * Applies a choice from the temperature-unit dialog. Index 0 stores "weatherunit" as 0 and sets
 * AppState.tipsEnabled; index 1 stores 1 and clears it.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class WeatherUnitChoiceListener2 implements DialogInterface.OnClickListener
{
    private WeatherSetItemClickListener parent;
    
    WeatherUnitChoiceListener2(WeatherSetItemClickListener listener)
    {
        parent = listener;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
        if(which == 0)
		{
			CommonUtils.putGlobalInt(parent.weatherSet, "weatherunit", 0);
            AppState.tipsEnabled =
                true;
		}
		else if(which == 1)
		{
			CommonUtils.putGlobalInt(parent.weatherSet, "weatherunit", 1);
            AppState.tipsEnabled = 
                false;
		}
        
		// which goes to the adapter even when it is neither 0 nor 1, though in that case nothing
		// was stored.
		parent.weatherSet.weatherAdapter.setUnitMode(which);
		dialog.dismiss();
    }

}
