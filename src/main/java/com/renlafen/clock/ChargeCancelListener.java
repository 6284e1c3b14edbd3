/*
 * Restores the adapter's highlighted row when the chargeIndex dialog is cancelled, using the index
 * last stored on the activity, so an abandoned pick is not left showing.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.adapter.DisplayModeAdapter;

final class ChargeCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    private ChargeItemClickListener parent;
    private final DisplayModeAdapter callback;

    ChargeCancelListener(ChargeItemClickListener parent, DisplayModeAdapter callback)
    {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        this.callback.setSelectedIndex(parent.weather.chargeIndex);
    }
}
