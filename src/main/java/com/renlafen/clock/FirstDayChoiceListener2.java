/*
 * Applies a choice from the first-day dialog. It writes the "firstsun" preference, sets
 * AppState.soundEnabled, updates the theme adapter and clock.setValue, and then dismisses.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class FirstDayChoiceListener2 implements DialogInterface.OnClickListener
{
    private ClockStyleItemClickListener parent;
    
    FirstDayChoiceListener2(ClockStyleItemClickListener listener)
    {
        parent = listener;
    }

	public final void onClick(DialogInterface dialog, int which)
    {
		// Choice 0 gives the adapter 1 but sets setValue.firstday to 0, and choice 1 does the
		// reverse. The two values are always opposite.
		if (which == 0)
        {
			CommonUtils.putGlobalBoolean(parent.clock, "firstsun", false);
			AppState.soundEnabled = false;
			parent.clock.themeAdapter.setFirstDay(1);
			parent.clock.setValue.firstday = 0;
		}
        else if (which == 1)
        {
			CommonUtils.putGlobalBoolean(parent.clock, "firstsun", true);
			AppState.soundEnabled = true;
			parent.clock.themeAdapter.setFirstDay(0);
			parent.clock.setValue.firstday = 1;
		}
		// Any other index only dismisses the dialog.
		dialog.dismiss();
	}

}
