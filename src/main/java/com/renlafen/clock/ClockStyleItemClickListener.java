/*
 * Handles taps in the style list. Position 0 launches ClockStyle with request code 11. Position 4
 * opens a first-day dialog whose outcome is handled by FirstDayChoiceListener2 and
 * FirstDayCancelListener2. Other positions do nothing.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;

final class ClockStyleItemClickListener implements AdapterView.OnItemClickListener
{
	Clock clock;
    
    private final String[] items;

	ClockStyleItemClickListener(Clock clock, String[] ss)
    {
	    this.clock = clock;
        items = ss;
    }

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position == 0)
        {
            AppState.alarmTriggered = true;
			Intent intent = new Intent(clock, ClockStyle.class);
			clock.startActivityForResult(intent, 11);
        }
        else if (position == 4)
        {
            // The entry at clock.setValue.firstday is preselected, so that value must be an index
            // into items.
            new AlertDialog.Builder(clock).setTitle(R.string.firstday).setIcon(
                android.R.drawable.ic_dialog_info).setOnCancelListener(
                new FirstDayCancelListener2(this)).setSingleChoiceItems(items, 
                clock.setValue.firstday, new FirstDayChoiceListener2(this)).show();
        }
	}

}
