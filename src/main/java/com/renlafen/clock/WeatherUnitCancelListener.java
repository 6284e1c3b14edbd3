/*
 * Resets the adapter's selection to the activity's stored batteryIndex when the batteryIndex
 * dialog is cancelled, so an unconfirmed pick is not left showing.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.adapter.ChoiceAdapter;

final class WeatherUnitCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    private WeatherUnitItemClickListener parent;
    private final ChoiceAdapter callback;

    WeatherUnitCancelListener(WeatherUnitItemClickListener parent, ChoiceAdapter callback)
    {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        callback.setSelected(parent.weather.batteryIndex);
    }
}
