/*
 * Item-click handler for the style grid on the ClockStyle screen. It makes the tapped cell the
 * only checked one in gridAdapter. For each position it then shows or hides the two color lists
 * and passes a style name under key "them" to CommonUtils.putGlobalString. Positions 1 and 2 also
 * restore that style's own color index into the shared colorAdapter and load the matching AppState
 * values. Position 1 uses list1ColorIndex and list1View, and position 2 uses listColorIndex and
 * colorListView. Positions outside 0 to 4 only move the grid check.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;
import com.renlafen.adapter.CommonUtils;

final class StyleItemClickListener implements AdapterView.OnItemClickListener{

	private ClockStyle style;
	
	StyleItemClickListener(ClockStyle clockStyle)
	{
		this.style = clockStyle;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Clearing first keeps a single checked cell; the key is the position as text, e.g. "2".
		this.style.gridAdapter.clearChecked();
		this.style.gridAdapter.addChecked(String.valueOf(position));
		
		// Position 0 hides both color lists, so no color choice is offered, and stores "default".
		if(position == 0)
		{
			this.style.colorListView.setVisibility(View.GONE);
			this.style.list1View.setVisibility(View.GONE);
			CommonUtils.putGlobalString(this.style, "them", "default");
		}
		else if(position == 1)
		{
			// Both styles drive the one colorAdapter, so its highlight is reset to this style's
			// saved index rather than whatever the other style left.
			this.style.colorAdapter.setSelectedIndex(this.style.list1ColorIndex);
			
			// Same index-to-values table as the color-list handlers: index n gives
			// theme_roundbg(n+1). An index outside 0 to 6 leaves AppState as it was.
			if(this.style.list1ColorIndex == 0)
			{
				AppState.alarmHour = 0;
				AppState.alarmMinute = 0;
				AppState.snoozeMinutes = 250;
				AppState.volumeLevel = R.drawable.theme_roundbg1;
			}
			else if(this.style.list1ColorIndex == 1)
            {
           		AppState.alarmHour =  0;
           		AppState.alarmMinute =  250;
           		AppState.snoozeMinutes =  250;
                AppState.volumeLevel = R.drawable.theme_roundbg2;
            }
			else if(this.style.list1ColorIndex == 2)
            {
            	AppState.alarmHour =  0;
           		AppState.alarmMinute =  250;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg3;
            }
			else if(this.style.list1ColorIndex == 3)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  125;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg4;
            }
			else if(this.style.list1ColorIndex == 4)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  0;
           		AppState.snoozeMinutes =  250;
           		AppState.volumeLevel = R.drawable.theme_roundbg5;
            }
			else if(this.style.list1ColorIndex == 5)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  0;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg6;
            }
				
			else if(this.style.list1ColorIndex == 6)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  250;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg7;
            }
			
			// Only list1View is shown for this style and colorListView is hidden, so just one
			// color list is visible at a time.
			this.style.colorListView.setVisibility(View.GONE);
			this.style.list1View.setVisibility(View.VISIBLE);
			CommonUtils.putGlobalString(this.style, "them", "LCD");
		}
		else if(position == 2)
		{
			// Same restore step as position 1, but from listColorIndex.
			this.style.colorAdapter.setSelectedIndex(this.style.listColorIndex);
            
			// Repeats the table for listColorIndex; e.g. index 3 sets 250, 125, 0 and
			// theme_roundbg4.
			if(this.style.listColorIndex == 0)
            {
           		AppState.alarmHour =  0;
           		AppState.alarmMinute =  0;
           		AppState.snoozeMinutes =  250;
           		AppState.volumeLevel = R.drawable.theme_roundbg1;
            }
			else if(this.style.listColorIndex == 1)
            {
           		AppState.alarmHour =  0;
           		AppState.alarmMinute =  250;
           		AppState.snoozeMinutes =  250;
           		AppState.volumeLevel = R.drawable.theme_roundbg2;
            }
			else if(this.style.listColorIndex == 2)
            {
            	AppState.alarmHour =  0;
           		AppState.alarmMinute =  250;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg3;
            }
			else if(this.style.listColorIndex == 3)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  125;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg4;
            }
			else if(this.style.listColorIndex == 4)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  0;
           		AppState.snoozeMinutes =  250;
           		AppState.volumeLevel = R.drawable.theme_roundbg5;
            }
			else if(this.style.listColorIndex == 5)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  0;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg6;
            }
			else if(this.style.listColorIndex == 6)
            {
            	AppState.alarmHour =  250;
           		AppState.alarmMinute =  250;
           		AppState.snoozeMinutes =  0;
           		AppState.volumeLevel = R.drawable.theme_roundbg7;
            }
			
			// The reverse of position 1: colorListView shows and list1View hides.
			this.style.colorListView.setVisibility(View.VISIBLE);
			this.style.list1View.setVisibility(View.GONE);
			CommonUtils.putGlobalString(this.style, "them", "custom");
		}
		else if(position == 3)
		{
			// Positions 3 and 4 hide both lists like position 0 and differ only in the stored
			// name.
			this.style.colorListView.setVisibility(View.GONE);
			this.style.list1View.setVisibility(View.GONE);
			CommonUtils.putGlobalString(this.style, "them", "shizhong");
		}
		else if(position == 4)
		{
			this.style.colorListView.setVisibility(View.GONE);
			this.style.list1View.setVisibility(View.GONE);
			CommonUtils.putGlobalString(this.style, "them", "curio");
		}
	}
}
