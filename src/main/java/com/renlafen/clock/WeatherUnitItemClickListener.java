/*
 * Opens a single-choice dialog when the list's first row is tapped, and does nothing for other
 * rows. It offers the activity's weatherItems with batteryIndex preselected. Its pick and cancel
 * listeners share one ChoiceAdapter, which keeps the highlight in step with batteryIndex.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.adapter.ChoiceAdapter;

final class WeatherUnitItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * Package-visible because the dialog listeners reach batteryIndex through it.
     */
    ClockupdateWeather weather;
    private final ChoiceAdapter unitCallback;

    WeatherUnitItemClickListener(ClockupdateWeather weather, ChoiceAdapter callback)
    {
        this.weather = weather;
        this.unitCallback = callback;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int index, long l)
    {
        android.app.AlertDialog.Builder builder = null;
        if(index == 0)
        {
            builder = new android.app.AlertDialog.Builder(weather);
            builder.setTitle(R.string.power_off_manage_new).setIcon(android.R.drawable.ic_dialog_info).setOnCancelListener(new WeatherUnitCancelListener(this, unitCallback)).setSingleChoiceItems(weather.weatherItems, weather.batteryIndex, new WeatherUnitChoiceListener(this, unitCallback)).show();
        }
    }
}
