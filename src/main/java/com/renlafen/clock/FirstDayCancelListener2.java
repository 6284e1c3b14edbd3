/*
 * When the first-day dialog is cancelled, this passes -1 to themeAdapter.setFirstDay. -1 is
 * neither of the two choices, so no day is applied.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

final class FirstDayCancelListener2 implements DialogInterface.OnCancelListener
{
    private ClockStyleItemClickListener parent;
    
    FirstDayCancelListener2(ClockStyleItemClickListener listener)
    {
        parent = listener;
    }

	public final void onCancel(DialogInterface dialog)
    {
		parent.clock.themeAdapter.setFirstDay(-1);
	}

}
