/*
 * Builds a six-week grid of dates for one month and draws each date as a cell with a Gregorian day
 * number above a lunar-calendar label, in portrait or landscape. The constructor keeps the
 * caller's Calendar and calls buildDays, which moves that Calendar back to the first grid day and
 * fills 42 dates. getView then reads those dates by position. AppState flags decide whether weeks
 * start on Sunday and whether lunar text appears, and the display size and CurioClock values pick
 * the text sizes. Cells outside the displayed month keep their Date tag but show empty text.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.activity.CurioClock;
import com.renlafen.common.LunarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarAdapter2 extends BaseAdapter
{
    private boolean portrait = true;
    private Activity activity;
    private ArrayList<Date> days;
    
    /**
     * The constructor replaces this default with the caller's instance. buildDays then advances
     * it, so the caller's Calendar ends 42 days after the first grid date.
     */
    private Calendar monthCalendar = Calendar.getInstance();
    /**
     * Captured once when the adapter is created, so the red today highlight reflects that moment,
     * not the time each cell is drawn.
     */
    private Calendar todayCalendar = Calendar.getInstance();
    private Locale locale = Locale.getDefault();
    /**
     * Zero-based Calendar.MONTH of the displayed month, set in buildDays; getView compares each
     * cell's month with it to decide whether to blank the cell.
     */
    private int currentMonth = 0;
    
    /** 
     * Constructor 
     */
    public CalendarAdapter2(Activity activity, Calendar monthCalendar, boolean portrait) {
        /** 
         * Recovering the passed arguments 
         */
        this.monthCalendar = monthCalendar;
        this.activity = activity;
        this.portrait = portrait;
        activity.getResources();
        
        /** 
         * Building the 42 days shown for the month
         */
        days = buildDays();
        Log.e("", "curiocalclacllclal");
    } 

    /**
     * Steps back from the 1st of the month to the first day of its week, then collects 42
     * consecutive dates (six weeks). That covers any month, since at most 6 leading days plus 31
     * days is 37. Must run before getCount or getView, because days is only assigned here.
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

        // When soundEnabled is set the grid starts on Sunday, otherwise on Monday.
        if(com.renlafen.common.AppState.soundEnabled)
        	dow = 1;
        
        if(dow == 2){
        	// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 2
        	// counts days since Monday, and Sunday's -1 is mapped to 6. Example: a month whose 1st
        	// is a Wednesday (4) gives offset 2, so the grid begins on the Monday before.
        	firstDow = monthCalendar.get(Calendar.DAY_OF_WEEK) - 2;
        	if(firstDow < 0)
        		firstDow = 6;
        	offset = firstDow;
        }
        if(dow == 1){
        	// For a Sunday start the result is already 0 to 6, so the negative branch never fires;
        	// a Wednesday 1st gives offset 3.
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
         * Creating Data
         */
        ArrayList<Date> days = new ArrayList<Date>();
        
        // Each getTime call returns a new Date, so the list holds 42 distinct values while the
        // calendar moves forward one day per step.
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
        /** 
         * Returns cells count
         */
        return days.size();
    }

    public Object getItem(int position) {
        /** 
         * Return the day of the cell
         */
        return days.get(position);
    }

    public long getItemId(int position) {
        /** 
         * Return position
         */
        return position;
    }

    /**
     * Builds a fresh cell on every call without reusing convertView. The cell is a vertical layout
     * holding the day number and the lunar label, and it carries its Date as the layout's tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        /**
         * LinearLayout holding the day cell
         **/
        LinearLayout wholeCalendar = new LinearLayout(activity);
        // Offsetting by 500 gives the 42 cells the distinct ids 500 to 541; the day TextView later
        // receives the same id as its cell.
        wholeCalendar.setId(position + 500);
        
        new LinearLayout(activity).setOrientation(LinearLayout.HORIZONTAL);
        wholeCalendar.setGravity(Gravity.CENTER);
        wholeCalendar.setOrientation(LinearLayout.VERTICAL);
        wholeCalendar.setBackgroundColor(Color.TRANSPARENT);
        
        /**
         * Date Array
         */
        Date mDate = (Date) getItem(position);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(mDate);
        int month = dateCal.get(Calendar.MONTH);
        
        /** 
         * Create cell text view
         **/
        final TextView lunarView = new TextView(activity);
        /**
         * Place text in center
         */
        lunarView.setGravity(Gravity.CENTER_HORIZONTAL);
        /**
         * Yellow text
         */
        lunarView.setTextColor(Color.YELLOW);
        // The day label is the last two characters of the LunarDate string and the month label is
        // the two before them, so a string shorter than four characters would make substring
        // throw.
        LunarDate day = new LunarDate(dateCal);
        String s = day.toString();
        int l = s.length() -2;
        String dayCH = s.substring(l);
        
        
        String monthCH = s.substring(l-2, l);
        // On the first day of a lunar month the cell shows the month name instead of the day. The
        // eleventh- and twelfth-month tests must come before the first-month test, because their
        // text also contains the first-month text. indexOf > 0 also requires the match not to
        // start at index 0.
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
        
        
        
        // Both checks run after the label is set and can blank it: dayOfWeekEnabled off always
        // hides it, and weiboPosting off hides it unless the default locale's country is TW.
        if(!com.renlafen.common.AppState.dayOfWeekEnabled)
        	lunarView.setText(" ");
        
        // Lunar text is hidden unless the setting is on or the locale is Taiwan
        if(!com.renlafen.common.AppState.weiboPosting && !locale.getCountry().equals("TW"))
        	lunarView.setText(" ");

        final TextView dayView = new TextView(activity);
        dayView.setGravity(Gravity.CENTER_HORIZONTAL);
        dayView.setBackgroundColor(Color.TRANSPARENT);
        dayView.setTextColor(Color.YELLOW);
        // The digital-7.ttf typeface is loaded from assets again for every cell.
        Typeface mFace=Typeface.createFromAsset(activity.getAssets(), "digital-7.ttf");
        dayView.setTypeface(mFace);
        dayView.setText(String.valueOf(mDate.getDate()));
        dayView.setId(position + 500);

        /** 
         * Pass a date in the tag
         */
        wholeCalendar.setTag(mDate);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int dis_width = display.getWidth();
        int dis_height = display.getHeight();
        // Sizes are assigned in sequence, and each later matching rule overrides the earlier ones.
        // For example, a 1920 by 1080 portrait display with screenSize over 6 and den at least 320
        // matches both large rules and ends with 12.5 and 6.5. Landscape tests the same thresholds
        // with width and height swapped.
        if(portrait ){
            dayView.setTextSize(CommonUtils.scaleByScreenWidth(14.0f,false));
            lunarView.setTextSize(CommonUtils.scaleByScreenWidth(7.5f,false));
            if(dis_height >=1280 && dis_width >= 720 && CurioClock.screenSize > 6.0){
            	dayView.setTextSize(CommonUtils.scaleByScreenWidth(14.5f,false));
                lunarView.setTextSize(CommonUtils.scaleByScreenWidth(7.5f,false));
            }
            if(dis_height >=1800 && dis_width >= 1080 && CurioClock.den >= 320){
            	dayView.setTextSize(CommonUtils.scaleByScreenWidth(12.5f,false));
                lunarView.setTextSize(CommonUtils.scaleByScreenWidth(6.5f,false));
            }
            // Displays of at most 1000 by 600 get the largest text, 16 and 8.5.
            if(dis_height <=1000 && dis_width <= 600){
            	dayView.setTextSize(CommonUtils.scaleByScreenWidth(16.0f,false));
                lunarView.setTextSize(CommonUtils.scaleByScreenWidth(8.5f,false));
            }
        }else{
            dayView.setTextSize(CommonUtils.scaleByScreenWidth(14.0f,true));
            lunarView.setTextSize(CommonUtils.scaleByScreenWidth(7.5f,true));
            if(dis_width >=1280 && dis_height >= 720 && CurioClock.screenSize > 6.0){
            	dayView.setTextSize(CommonUtils.scaleByScreenWidth(14.5f,true));
                lunarView.setTextSize(CommonUtils.scaleByScreenWidth(7.5f,true));
            }
            if(dis_width >=1800 && dis_height >= 1080 && CurioClock.den >= 320){
            	dayView.setTextSize(CommonUtils.scaleByScreenWidth(12.0f,true));
                lunarView.setTextSize(CommonUtils.scaleByScreenWidth(6.0f,true));
            }
            if(dis_width <=1000 && dis_height <= 600){
            	dayView.setTextSize(CommonUtils.scaleByScreenWidth(16.0f,true));
                lunarView.setTextSize(CommonUtils.scaleByScreenWidth(8.5f,true));
            }
        }

        Date nowDate = todayCalendar.getTime();
        // Compares only the year, month and day fields, so the time of day on either side is
        // ignored.
        boolean isToday = nowDate.getYear()==mDate.getYear() && nowDate.getMonth()==mDate.getMonth() && nowDate.getDate()==mDate.getDate();
        if(isToday){
        	dayView.setTextColor(Color.RED);
        	lunarView.setTextColor(Color.RED);
        }
        
        /**Only display dates of the current month**/
        if(month != currentMonth)
        {
            lunarView.setText("");
            dayView.setText("");
        }
        wholeCalendar.addView(dayView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT ));
        wholeCalendar.addView(lunarView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT));
        /**
         * Return the day cell
         **/
        return wholeCalendar;
    }
    
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    
    
}
