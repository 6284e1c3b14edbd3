/*
 * Item-click handler for a color list on the ClockStyle screen. It highlights the tapped entry in
 * colorAdapter, leaves exactly one ColorBean checked, and applies the color through setListColor.
 * It then writes a fixed set of values into AppState for the chosen index. Indexes 0 to 6 each
 * have their own set; any other position changes only the check state and the list color.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import com.renlafen.bean.ColorBean;
import com.renlafen.common.AppState;

final class StyleColorItemClickListener implements AdapterView.OnItemClickListener{
	
	private ClockStyle style;
	
	StyleColorItemClickListener(ClockStyle clockStyle)
	{
		this.style = clockStyle;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        this.style.colorAdapter.setSelectedIndex(position);
		// Every bean is cleared before one is checked, so only one stays checked; position must
		// lie within colorBeans or get throws.
		for(int i = 0 ; i < this.style.colorBeans.size(); ++i)
        {
        	((ColorBean) this.style.colorBeans.get(i)).setIsCheck(0);
        }
		((ColorBean) this.style.colorBeans.get(position)).setIsCheck(1);
		this.style.setListColor(position);
		
		// Each branch sets the same four AppState fields, and index n pairs with drawable
		// theme_roundbg(n+1). The identical table appears in StyleItemClickListener and
		// StyleThemeItemClickListener, so a change here needs the same change there to keep them
		// in step.
		if(position == 0)
        {
       		AppState.alarmHour =  0;
       		AppState.alarmMinute =  0;
       		AppState.snoozeMinutes =  250;
       		AppState.volumeLevel = R.drawable.theme_roundbg1;
        }
		else if(position == 1)
        {
       		AppState.alarmHour =  0;
       		AppState.alarmMinute =  250;
       		AppState.snoozeMinutes =  250;
       		AppState.volumeLevel = R.drawable.theme_roundbg2;
        }
		else if(position == 2)
        {
        	AppState.alarmHour =  0;
       		AppState.alarmMinute =  250;
       		AppState.snoozeMinutes =  0;
       		AppState.volumeLevel = R.drawable.theme_roundbg3;
        }
		else if(position == 3)
        {
        	AppState.alarmHour =  250;
       		AppState.alarmMinute =  125;
       		AppState.snoozeMinutes =  0;
       		AppState.volumeLevel = R.drawable.theme_roundbg4;
        }
		else if(position == 4)
        {
        	AppState.alarmHour =  250;
       		AppState.alarmMinute =  0;
       		AppState.snoozeMinutes =  250;
       		AppState.volumeLevel = R.drawable.theme_roundbg5;
        }
		else if(position == 5)
        {
        	AppState.alarmHour =  250;
       		AppState.alarmMinute =  0;
       		AppState.snoozeMinutes =  0;
       		AppState.volumeLevel = R.drawable.theme_roundbg6;
        }
			
		else if(position == 6)
        {
        	AppState.alarmHour =  250;
       		AppState.alarmMinute =  250;
       		AppState.snoozeMinutes =  0;
       		AppState.volumeLevel = R.drawable.theme_roundbg7;
        }
		
	}
}
