/*
 * Supplies seven weekday labels for a picker, ordered from Sunday or from Monday according to
 * AppState.soundEnabled, and highlights the row that matches the selected index. The index follows
 * Calendar.DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday, and getView maps it to a
 * row position for either order. Text size scales with CustomClock.screenSize, and the colour
 * comes from three AppState values used as red, green and blue.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.activity.CustomClock;
import com.renlafen.clock.R;

public final class NumberPickerAdapter extends BaseAdapter
{
    private Activity activity;
    private int[] textResIds = new int[] {
    		R.string.sunday,
    		R.string.monday,
    		R.string.tuesday,
    		R.string.wednesday,
    		R.string.thursday,
    		R.string.friday,
    		R.string.saturday
    };
    private int selectedIndex;
    /**
     * The constructor replaces this default of 10 with its base argument.
     */
    private int baseSize = 10;
    
	public NumberPickerAdapter(Activity activity, int index, int base) {

        this.activity = activity;
        selectedIndex = index;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dpi = metrics.densityDpi;
        
		// use a monday based resource when the week does not start on Sunday
		if(!com.renlafen.common.AppState.soundEnabled)
		{
			 // In Monday-first order, getItem returns these resource ids by row.
			 textResIds = new int[] {		
		        		R.string.monday,
		        		R.string.tuesday,
		        		R.string.wednesday,
		        		R.string.thursday,
		        		R.string.friday,
		        		R.string.saturday,
		        		R.string.sunday
		        };
		}
		
		baseSize = base;
    }

    public int getCount() {
        return textResIds.length;
    }

    public Object getItem(int position) {
        return textResIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout textLayout = new LinearLayout(activity);
        
        TextView tv = new TextView(activity);
        

		double fontScaleRatio = CustomClock.screenSize / 4.5893899376;
        // Starts from baseSize times the ratio; when weiboPosting is off, this is replaced by 9.5
        // times the ratio whatever baseSize is.
        tv.setTextSize((float) (baseSize * fontScaleRatio));
        
        if(!com.renlafen.common.AppState.weiboPosting)
        {
           tv.setTextSize((float) (9.5f * fontScaleRatio));
        }
        	
        tv.setFocusable(false);
        tv.setBackgroundColor(Color.TRANSPARENT);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        tv.setGravity(Gravity.CENTER);
        
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        
        @SuppressWarnings("unused")
		int localIndex = (Integer)getItem(position);
		
		// Week starts on Sunday
		if(com.renlafen.common.AppState.soundEnabled)
		{
	        // In Sunday-first order row 0 is Sunday, so index 1 selects row 0 and index 7 selects
	        // row 6; the selected row also gets a glow.
	        if (selectedIndex == position + 1) {
	            tv.setTextColor(Color.rgb(com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
				tv.setShadowLayer(8, 0,0, Color.rgb(com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
	        } else {
	            // Unselected rows use the same colour at alpha 100 out of 255.
	            tv.setTextColor(Color.argb(100, com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
	        }
		}
		else
		{
			// Week starts on Monday, so Sunday moves to the end
	        if (selectedIndex == 1) {
	        	selectedIndex = 8;
	        }
	        if(selectedIndex - 2 == position)
	        {
	            tv.setTextColor(Color.rgb(com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
	        } else {
	            tv.setTextColor(Color.argb(100, com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
	        }
		}
		
        // getItem yields an Integer resource id, so this calls the setText overload that loads the
        // string resource.
        tv.setText((Integer) getItem(position));
        textLayout.addView(tv, params);
        return textLayout;
    }
}
