/*
 * Handles a pick in the chargeIndex dialog: it maps the picked row to a value in AppState, records
 * the row on the activity, highlights it in the adapter, saves it to the global settings and
 * closes the dialog.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.DisplayModeAdapter;
import com.renlafen.common.AppState;

final class ChargeChoiceListener
    implements android.content.DialogInterface.OnClickListener
{
    private ChargeItemClickListener parent;
    private final DisplayModeAdapter callback;

    ChargeChoiceListener(ChargeItemClickListener parent, DisplayModeAdapter callback)
    {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int index)
    {
        // Rows 0 to 5 map to 0, 600, 1800, 3600, 7200 and 18000, so row 3 gives 3600; any other
        // row leaves AppState.clockStyleIndex unchanged but is still stored below.
        switch(index)
        {
        default:
            break;

        case 0:
            AppState.clockStyleIndex = 0;
            break;

        case 1:
            AppState.clockStyleIndex = 600;
            break;

        case 2:
            AppState.clockStyleIndex = 1800;
            break;

        case 3:
            AppState.clockStyleIndex = 3600;
            break;

        case 4:
            AppState.clockStyleIndex = 7200;
            break;

        case 5:
            AppState.clockStyleIndex = 18000;
            break;
        }
        // Stored here so that ChargeCancelListener and the next dialog start from this row.
        parent.weather.chargeIndex = index;
        callback.setSelectedIndex(index);
        CommonUtils.putGlobalInt(parent.weather, "ChargeAUWeather", index);
        dialoginterface.dismiss();
    }
}
