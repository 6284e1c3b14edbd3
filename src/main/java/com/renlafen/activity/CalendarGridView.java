/*
 * Builds a seven-column grid for the calendar and sizes its margins, spacing and padding from the
 * display of the hosting Activity. The constructor stores the context and orientation flag, then
 * configures the grid once. The context must be an Activity, because it is cast to reach the
 * window manager.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.renlafen.adapter.CommonUtils;

public class CalendarGridView extends GridView {
    private Context mContext;
    private boolean PortRait;
    public CalendarGridView(Context context,boolean isPortrait) {
        super(context);
        this.mContext=context;
        this.PortRait=isPortrait;
        setGirdView();
    }
    private void setGirdView(){
             LinearLayout.LayoutParams GridViewLayout_params = new LinearLayout.LayoutParams(
                     LinearLayout.LayoutParams.WRAP_CONTENT,
                     LinearLayout.LayoutParams.WRAP_CONTENT);
             Display currDisplay = ((Activity) mContext).getWindowManager()
                     .getDefaultDisplay();
             // dispWidth holds the display height and dispHeight holds the width, so the
             // thresholds below compare the height to 1800 or 1900 and the width to 1080.
             int dispWidth = currDisplay.getHeight();
             int dispHeight = currDisplay.getWidth();
             GridViewLayout_params.setMargins((int) CommonUtils.scaleFloatByScreenHeight(10,false),
                     0, (int) CommonUtils.scaleFloatByScreenHeight(10,false),
                     0);
             setLayoutParams(GridViewLayout_params);
             setNumColumns(7);
             setGravity(Gravity.CENTER_VERTICAL);
             if(PortRait){
            	 setVerticalSpacing((int) CommonUtils.scaleFloatByScreenHeight(15,false));
            	 // In portrait the spacing checks run in order and the later one wins: a height of
            	 // 1920 with a width of 1080 passes both and ends at the scaled 6, a height of
            	 // 1850 stops at 10, and smaller screens keep 15.
            	 if (dispWidth >= 1800 && dispHeight >= 1080) {
                     setVerticalSpacing((int) CommonUtils.scaleFloatByScreenHeight(10,false));
                 }
                 if (dispWidth >= 1900 && dispHeight >= 1080) {
                     setVerticalSpacing((int) CommonUtils.scaleFloatByScreenHeight(6,false));
                 }
             }else{
            	 // In landscape the spacing is a fraction of the display height, for example 1080
            	 // / 51 = 21 pixels with integer division.
            	 setVerticalSpacing(currDisplay.getHeight() / 51);
            	 if (dispWidth >= 1800 && dispHeight >= 1080) {
            		 setVerticalSpacing(currDisplay.getHeight() / 70);
            	 }
            	
             }
           
             if(PortRait){
            	 // Horizontal spacing is one 24th of the width in portrait and of the height in
            	 // landscape, for example 1080 / 24 = 45.
            	 setHorizontalSpacing(currDisplay.getWidth() / 24);
             }else{
            	 
            	 setHorizontalSpacing(currDisplay.getHeight() / 24);
             }
             
             setBackgroundColor(Color.TRANSPARENT);
             // delim is what is left of the width after seven equal columns: 1080 / 7 = 154, 154 *
             // 7 = 1078, so delim is 2 and each side gets twice that, 4 pixels.
             int width = (int) (currDisplay.getWidth() / 7);
             int delim = (int) (currDisplay.getWidth() - width * 7);
             setPadding(delim << 1, 0, delim << 1, 0);
     
    	
    }
}
