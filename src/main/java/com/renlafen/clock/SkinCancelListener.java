/*
 * When the style dialog is cancelled, resets the option adapter's style index to the ordinal of
 * the current AppState.displayStyle, so the marked choice matches the style still in use.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.common.AppState;

final class SkinCancelListener implements DialogInterface.OnCancelListener
{
    private ClockMainItemClickListener parent;
    
    SkinCancelListener(ClockMainItemClickListener listener)
    {
        parent = listener;
    }

    public final void onCancel(DialogInterface dialog)
    {
        parent.clock.optionAdapter.setStyleIndex(
            AppState.displayStyle.ordinal());
    }
}
