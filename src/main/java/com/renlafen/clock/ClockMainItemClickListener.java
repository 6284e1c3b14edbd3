/*
 * Handles taps in the main options list. Positions 0 to 3 and 5 each launch a settings activity
 * for a result and redraw the option adapter. Position 4 opens a single-choice style dialog whose
 * choice and cancel are handled by SkinChoiceListener and SkinCancelListener. Any other position
 * does nothing.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;

final class ClockMainItemClickListener implements AdapterView.OnItemClickListener
{
	Clock clock;
    
    /**
     * The style names shown in the dialog. Their order must match DisplayStyle, because the
     * checked index is an enum ordinal.
     */
    private final String[] items;
    
    ClockMainItemClickListener(Clock clock, String[] ss)
    {
        this.clock = clock;
        
        items = ss;
    }
    
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Each launch uses its own request code (21, 22, 23, 24, 31), so the activity result
        // callback can tell the screens apart. AppState.alarmTriggered is set before each launch.
        if (position == 0)
        {
            AppState.alarmTriggered = true;
            Intent intent = new Intent(clock, ClockSet.class);
            clock.startActivityForResult(intent, 21);
            clock.optionAdapter.notifyDataSetChanged();
        }
        else if (position == 1)
        {
            AppState.alarmTriggered = true;
            Intent intent = new Intent(clock, ClockSetWall.class);
            clock.startActivityForResult(intent, 22);
            clock.optionAdapter.notifyDataSetChanged();
        }
        else if (position == 2)
        {
            AppState.alarmTriggered = true;
            Intent intent = new Intent(clock, WeatherSet.class);
            clock.startActivityForResult(intent, 23);
            clock.optionAdapter.notifyDataSetChanged();
        }
        else if (position == 3)
        {
            AppState.alarmTriggered = true;
            Intent intent = new Intent(clock, GesturesSet.class);
            clock.startActivityForResult(intent, 24);
            clock.optionAdapter.notifyDataSetChanged();
        }
        else if (position == 4)
        {
            // The current style's ordinal is preselected. This branch does not notify the option
            // adapter itself.
            new AlertDialog.Builder(clock).setTitle(R.string.style).setIcon(
                android.R.drawable.ic_dialog_info).setOnCancelListener(
                new SkinCancelListener(this)).setSingleChoiceItems(items, 
                    AppState.displayStyle.ordinal(), 
                        new SkinChoiceListener(this)).show();
        }
        else if (position == 5)
        {
            AppState.alarmTriggered = true;
            final Intent intent = new Intent(clock, ClockAutoSet.class);
            clock.startActivityForResult(intent, 31);
            clock.optionAdapter.notifyDataSetChanged();
        }
    }
}
