/*
 * Produces a 42-date month grid in which each cell shows a day number and a lunar label, coloured
 * with values taken from AppState rather than fixed colours. The constructor keeps the caller's
 * Calendar and runs buildDays, which moves that Calendar to the first grid day and records the
 * displayed month; getView reads dates by position. Text sizes scale linearly with
 * CustomClock.screenSize. The cell for today gets a background drawable whose resource id is
 * AppState.volumeLevel. Cells outside the displayed month keep their tag but show no text.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.activity.CustomClock;
import com.renlafen.common.LunarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CustomCalendarAdapter extends BaseAdapter
{
    private Activity activity;
    private ArrayList<Date> days;
    private Resources resources;
    /**
     * The constructor replaces this default with the caller's Calendar, which buildDays then
     * advances 42 days past the first grid date.
     */
    private Calendar monthCalendar = Calendar.getInstance();
    /**
     * Captured once at construction, so the highlighted today stays fixed for the life of the
     * adapter.
     */
    private Calendar todayCalendar = Calendar.getInstance();
    private Calendar selectedCalendar = Calendar.getInstance();
    private int currentMonth = 0;
    private Locale locale = Locale.getDefault();
    
    public CustomCalendarAdapter(Activity activity, Calendar monthCalendar) {
        this.monthCalendar = monthCalendar;
        this.activity = activity;
        resources=activity.getResources();
        days = buildDays();
        
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dpi = metrics.densityDpi;
    }

    /**
     * Compares only year, month and day through the Date getters, ignoring time of day. The boxed
     * Boolean result is unboxed in the if tests.
     */
    private static Boolean isSameDay(Date today, Date selectedDay){
		return today.getYear() == selectedDay.getYear() && today.getMonth() == selectedDay.getMonth()
				&& today.getDate() == selectedDay.getDate();
	}
    /**
     * Steps back from the 1st to the start of its week, then collects 42 consecutive dates. For
     * Monday starts, DAY_OF_WEEK minus 2 maps Sunday's -1 to 6; for Sunday starts (soundEnabled
     * set), DAY_OF_WEEK minus 1 is already 0 to 6. Example: a 1st falling on Saturday (7) gives
     * offset 6 for Sunday starts and 5 for Monday starts.
     */
    private ArrayList<Date> buildDays() {
		/** 
		 * Setting the desired month date as the first date 
		 */
		monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
		/** 
		 * Remembering dates month 
		 */
		currentMonth = monthCalendar.get(Calendar.MONTH);

		// 1 = week starts on Sunday, 2 = week starts on Monday
		int dow = 2;
		int firstDow = 0;
		int offset = 0;

		if(com.renlafen.common.AppState.soundEnabled)
			dow = 1;

		if(dow == 2){
			firstDow = monthCalendar.get(Calendar.DAY_OF_WEEK) - 2;
			if(firstDow < 0)
				firstDow = 6;
			offset = firstDow;
		}
		if(dow == 1){
			firstDow = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;
			if(firstDow < 0)
				firstDow = 6;
			offset = firstDow;
		}

		/** 
		 * Set the month date equal to the month's calendar's first week day
		 **/
		monthCalendar.add(Calendar.DAY_OF_WEEK, - offset);
		/** 
		 * Number of cells 
		 */
		int length = 42;
		/** 
		 * Input data
		 */
		ArrayList<Date> days = new ArrayList<Date>();

		for (int x = 1; x <= length; x++) {
			/** 
			 *Add Day of just set cell 
			 */
			days.add(monthCalendar.getTime());
			/** 
			 *Add one day to the month calendar  
			 */
			monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}
    
    public int getCount() {
        return days.size();
    }

    public Object getItem(int position) {
        return days.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Creates a new cell on every call and ignores convertView.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        LinearLayout wholeCalendar = new LinearLayout(activity);
        // The layout uses position plus 5000 and the day TextView uses position plus 500, so for
        // 42 cells the two id ranges never overlap.
        wholeCalendar.setId(position + 5000);

        wholeCalendar.setGravity(Gravity.CENTER);
        wholeCalendar.setOrientation(LinearLayout.VERTICAL);
        wholeCalendar.setBackgroundColor(Color.TRANSPARENT);
        
        /**
         * Date Array
         */
        Date mDate = (Date) getItem(position);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(mDate);

        final TextView lunarView = new TextView(activity);

        lunarView.setGravity(Gravity.CENTER_HORIZONTAL);
		// Text sizes are proportional to CustomClock.screenSize; when it equals this constant the
		// ratio is 1, so the lunar label is 5 and the day number 15.
		double fontScaleRatio = CustomClock.screenSize / 4.5893899376;
		lunarView.setTextSize((float) (5f * fontScaleRatio));
 		lunarView.setBackgroundColor(Color.TRANSPARENT);
        /**Month of the cell's date*/
        int month = dateCal.get(Calendar.MONTH);
		dateCal.get(Calendar.DAY_OF_WEEK);
        //-------显示农历------//
        LunarDate day1 = new LunarDate(dateCal);
        String s = day1.toString();
        int l = s.length() -2;
        // The day label is the last two characters of the LunarDate string and the month label is
        // the two before them; a string under four characters would make substring throw.
        String dayCH = s.substring(l);
        
        String monthCH = s.substring(l-2, l);
        
        // The eleventh- and twelfth-month tests come before the first-month test because their
        // text contains the first-month text.
        if(dayCH.equals("初一")){
            if(s.indexOf("十一月") > 0){
                lunarView.setText("冬月");
            }else if(s.indexOf("十二月") > 0){
                lunarView.setText("腊月");
            }else if(s.indexOf("一月") > 0){
                lunarView.setText("正月");
            }else{
                lunarView.setText(monthCH);
            }
        }else {
            lunarView.setText(dayCH);
        }
        
        if(!com.renlafen.common.AppState.dayOfWeekEnabled)
        	lunarView.setText(" ");
        	
        // Lunar text is hidden unless the setting is on or the locale is Taiwan
        if(!com.renlafen.common.AppState.weiboPosting && !locale.getCountry().equals("TW"))
        	lunarView.setText(" ");
        
        final TextView dayView = new TextView(activity);
        dayView.setGravity(Gravity.CENTER_HORIZONTAL);
        dayView.setBackgroundColor(Color.TRANSPARENT);
		dayView.setTextSize((float) (15f * fontScaleRatio));
     	// When both AppState values reach these thresholds, the day and lunar sizes become 16 and
     	// 6 times the ratio, replacing the sizes set above.
     	if(com.renlafen.common.AppState.pendingSnoozeId >= 1800 && com.renlafen.common.AppState.pendingAlarmId >= 1080) {
			dayView.setTextSize((float) (16f * fontScaleRatio));
			lunarView.setTextSize((float) (6f * fontScaleRatio));
    	}
        Typeface mFace=Typeface.createFromAsset(activity.getAssets(), "digital-7.ttf");
        dayView.setTypeface(mFace);
        dayView.setText(String.valueOf(mDate.getDate()));
        dayView.setId(position + 500);

        /** 
         * Pass a date in the tag
         */
        wholeCalendar.setTag(mDate);

        dayView.setBackgroundColor(Color.TRANSPARENT);
        /** 
         * Checking for today's date 
         */
        if (isSameDay(todayCalendar.getTime(), mDate)) {
            wholeCalendar.setBackgroundDrawable(resources.getDrawable(com.renlafen.common.AppState.volumeLevel));
        } else if (isSameDay(selectedCalendar.getTime(), mDate)) {
            wholeCalendar.setBackgroundDrawable(resources.getDrawable(com.renlafen.common.AppState.volumeLevel));
        }

		// Dates of the current month get the configured color with a glow, others are blank
		if(month == currentMonth) {
			lunarView.setTextColor(Color.rgb(com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
			lunarView.setShadowLayer(8, 0,0, Color.rgb(com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
			dayView.setShadowLayer(8, 0,0, Color.rgb(com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
			dayView.setTextColor(Color.rgb(com.renlafen.common.AppState.alarmHour,com.renlafen.common.AppState.alarmMinute,com.renlafen.common.AppState.snoozeMinutes));
		}
		else{
		
			lunarView.setText("");
			dayView.setText("");
		}

		wholeCalendar.addView(dayView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT ));
		wholeCalendar.addView(lunarView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT));
        return wholeCalendar;
    }
    
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
