/*
 * Handles a pick in the batteryIndex dialog opened by WeatherUnitItemClickListener. It maps the
 * row to a value in AppState.snoozeCount, highlights the row, records it as batteryIndex, saves it
 * globally under BatterAUWeather and closes the dialog.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.adapter.ChoiceAdapter;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class WeatherUnitChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    private WeatherUnitItemClickListener parent;
    private final ChoiceAdapter callback;

    WeatherUnitChoiceListener(WeatherUnitItemClickListener parent, ChoiceAdapter callback)
    {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int index)
    {
        // Rows 0 to 5 map to 0, 600, 1800, 3600, 7200 and 18000, so row 3 gives 3600; any other
        // row leaves snoozeCount as it was but is still stored.
        switch(index)
        {
        default:
            break;

        case 0:
            AppState.snoozeCount = 0;
            break;

        case 1:
            AppState.snoozeCount = 600;
            break;

        case 2:
            AppState.snoozeCount = 1800;
            break;

        case 3:
            AppState.snoozeCount = 3600;
            break;

        case 4:
            AppState.snoozeCount = 7200;
            break;

        case 5:
            AppState.snoozeCount = 18000;
            break;
        }
        callback.setSelected(index);
        parent.weather.batteryIndex = index;
        CommonUtils.putGlobalInt(parent.weather, "BatterAUWeather", index);
        dialoginterface.dismiss();
    }
}
