/*
 * Opens a single-choice dialog when the first row of a list is tapped, and does nothing for other
 * rows. The dialog offers the activity's weatherItems with chargeIndex preselected. Its pick and
 * cancel listeners share one adapter and reach the activity through this object.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.adapter.DisplayModeAdapter;

final class ChargeItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * Package-visible because both dialog listeners read or write chargeIndex through it.
     */
    ClockupdateWeather weather;
    private final DisplayModeAdapter chargeCallback;

    ChargeItemClickListener(ClockupdateWeather weather, DisplayModeAdapter chargeCallback)
    {
        this.weather = weather;
        this.chargeCallback = chargeCallback;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int index, long l)
    {
        android.app.AlertDialog.Builder builder = null;
        if(index == 0)
        {
            builder = new android.app.AlertDialog.Builder(weather);
            builder.setTitle(R.string.power_off_manage_new).setIcon(android.R.drawable.ic_dialog_info).setOnCancelListener(new ChargeCancelListener(this, chargeCallback)).setSingleChoiceItems(weather.weatherItems, weather.chargeIndex, new ChargeChoiceListener(this, chargeCallback)).show();
        }
    }
}
