/*
 * Supplies the seven weekday header labels, in Sunday-first or Monday-first order per
 * AppState.soundEnabled, colouring the selected day red and the others white. The selected index
 * uses Calendar.DAY_OF_WEEK numbering, 1 for Sunday, and getView maps it to a row for either
 * order. Text size depends on orientation, display pixels and CurioClock values.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.activity.CurioClock;
import com.renlafen.clock.R;

public final class WeekdayAdapter extends BaseAdapter
{
    private Activity activity;
    private int[] dayResIds = new int[] {
    		R.string.sunday,
    		R.string.monday,
    		R.string.tuesday,
    		R.string.wednesday,
    		R.string.thursday,
    		R.string.friday,
    		R.string.saturday
    };
    private int selectedIndex;
    private boolean portrait = true;
    @SuppressWarnings("static-access")
	public WeekdayAdapter(Activity activity, int index, boolean portrait) {
        this.activity = activity;
        selectedIndex = index;
        this.portrait = portrait;

		// use a monday based resource when the week does not start on Sunday
		if(!com.renlafen.common.AppState.soundEnabled)
		{
	        // This Monday-first order matches the grid the calendar adapters build when
	        // soundEnabled is off.
	        dayResIds = new int[] {		
	        		R.string.monday,
	        		R.string.tuesday,
	        		R.string.wednesday,
	        		R.string.thursday,
	        		R.string.friday,
	        		R.string.saturday,
	        		R.string.sunday
	        };
		}
    }

    public int getCount() {
        return dayResIds.length;
    }

    public Object getItem(int position) {
        return dayResIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout textLayout = new LinearLayout(activity);
        TextView tv = new TextView(activity);
        tv.setFocusable(false);
        tv.setBackgroundColor(Color.TRANSPARENT);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        
        Display display = activity.getWindowManager().getDefaultDisplay();
        int dis_width = display.getWidth();
        int dis_height = display.getHeight();
        // Later matching rules override earlier ones. A 1280 by 720 portrait display with
        // screenSize over 6 gets 14, but one that also meets the 1800 by 1080 and den rule ends
        // with 12. Landscape swaps width and height in the tests and uses 11 for the largest case.
        if(portrait){
            tv.setTextSize(CommonUtils.scaleByScreenWidth(12.0f,false));
            if(dis_height <=1000 && dis_width <= 600){
                tv.setTextSize(CommonUtils.scaleByScreenWidth(16.0f,false));
            }
            if(dis_height >=1280 && dis_width >= 720 && CurioClock.screenSize > 6.0){
            	tv.setTextSize(CommonUtils.scaleByScreenWidth(14.0f,false));
            }
            if(dis_height >=1800 && dis_width >= 1080 && CurioClock.den >= 320){
            	tv.setTextSize(CommonUtils.scaleByScreenWidth(12.0f,false));
            }
        }else{
            tv.setTextSize(CommonUtils.scaleByScreenWidth(12.0f,true));
            if(dis_width <=1000 && dis_height <= 600){
                tv.setTextSize(CommonUtils.scaleByScreenWidth(16.0f,true));
            }
            if(dis_width >=1280 && dis_height >= 720 && CurioClock.screenSize > 6.0){
            	tv.setTextSize(CommonUtils.scaleByScreenWidth(14.0f,true));
            }
            if(dis_width >=1800 && dis_height >= 1080 && CurioClock.den >= 320){
            	tv.setTextSize(CommonUtils.scaleByScreenWidth(11.0f,true));
            }
        }
		
		// Week starts on Sunday
		if(com.renlafen.common.AppState.soundEnabled)
		{
	        // Index 1 (Sunday) selects row 0, and index 7 selects row 6.
	        if (selectedIndex == position + 1) {
	            tv.setTextColor(Color.RED);
	        } else {
	            tv.setTextColor(Color.WHITE);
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
	            tv.setTextColor(Color.RED);
	        } else {
	            tv.setTextColor(Color.WHITE);
	        }
		}
        // The Integer resource id selects the setText overload that loads the string resource.
        tv.setText((Integer) getItem(position));
        textLayout.addView(tv, params);
        return textLayout;
    }
}
