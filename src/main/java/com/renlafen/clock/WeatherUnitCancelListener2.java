/*
 * When the unit dialog is cancelled, calls setUnitMode(0) on the weather adapter. It leaves the
 * stored "weatherunit" value and AppState.tipsEnabled unchanged.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

final class WeatherUnitCancelListener2 implements DialogInterface.OnCancelListener
{
    private WeatherSetItemClickListener parent;
    
    WeatherUnitCancelListener2(WeatherSetItemClickListener listener)
    {
        parent = listener;
    }
    
    public final void onCancel(DialogInterface dialog)
    {
        parent.weatherSet.weatherAdapter.setUnitMode(0);
    }

}
