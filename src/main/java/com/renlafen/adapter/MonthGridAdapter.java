/*
 * Builds a six-week month grid of 42 dates for the given Calendar, starting weeks on Sunday or
 * Monday according to AppState.soundEnabled. getView creates a new transparent cell per date, with
 * a digital-7 day number above a lunar label. Both texts take a colour and glow built from three
 * AppState values. Text sizes come from scaleFloatByScreenHeight, adjusted by display pixels, the
 * landscape flag and screen density. Other-month cells are left blank, and today's cell gets a
 * background drawable whose id is read from AppState.volumeLevel.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.common.AppState;
import com.renlafen.common.LunarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthGridAdapter
  extends BaseAdapter
{
  private Activity activity;
  private ArrayList<Date> days;
  private Calendar monthCalendar = Calendar.getInstance();
  private Calendar todayCalendar = Calendar.getInstance();
  private Locale locale = Locale.getDefault();
  private Resources resources;
  private Calendar selectedCalendar = Calendar.getInstance();
  private int currentMonth = 0;
  private boolean landscape = true;
  /**
   * Density read from display metrics at construction; the landscape size override needs exactly
   * 480.
   */
  private int densityDpi = 160;

  public MonthGridAdapter(Activity paramActivity, Calendar paramCalendar, boolean paramBoolean)
  {
    // The Calendar is not copied, so buildDays leaves the caller's object 42 days after the first
    // grid cell.
    this.monthCalendar = paramCalendar;
    this.activity = paramActivity;
    this.resources = this.activity.getResources();
    this.densityDpi = this.resources.getDisplayMetrics().densityDpi;
    this.days = buildDays();
    this.landscape = paramBoolean;
  }

  private static Boolean isSameDay(Date paramDate1, Date paramDate2)
  {
    if ((paramDate1.getYear() == paramDate2.getYear()) && (paramDate1.getMonth() == paramDate2.getMonth()) && (paramDate1.getDate() == paramDate2.getDate()))
    {
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }

  private ArrayList<Date> buildDays()
  {
	// The month is read after moving to day 1, so it names
	// the month being shown.
	this.monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
    this.currentMonth = this.monthCalendar.get(Calendar.MONTH);
    // 1 means Sunday-first and 2 Monday-first, the same numbers Calendar.SUNDAY and
    // Calendar.MONDAY use.
    int weekstart=0;
    if(AppState.soundEnabled){
    	weekstart=1;
    }else
    {
    	weekstart=2;
    }
    boolean useMonday=(weekstart==2);
    boolean useSunday=(weekstart==1);
    int weekday=0;
    if(useMonday){
 	   // Monday start: a month opening on Sunday (DAY_OF_WEEK 1) gives -1, turned into 6 so the
 	   // grid starts on the previous Monday.
 	   weekday = monthCalendar.get(Calendar.DAY_OF_WEEK) - 2;
 	   if (weekday < 0) {
         weekday = 6;
 	   }
 	}
 	    
 	if(useSunday) {
 	   weekday = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;
 	    if (weekday < 0) {
 	      weekday = 6;
 	    }
 	}
 	    
 	this.monthCalendar.add(Calendar.DAY_OF_MONTH, -weekday);
    // six weeks of seven days fill the grid
    ArrayList<Date> localArrayList = new ArrayList<Date>();
    for (int i = 1; i <= 42; ++i)
    {
      localArrayList.add(this.monthCalendar.getTime());
      this.monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    return localArrayList;
  }

  public final int getCount()
  {
    return this.days.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.days.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LinearLayout localLinearLayout = new LinearLayout(this.activity);
    localLinearLayout.setId(5000 + paramInt);
    localLinearLayout.setGravity(17);
    localLinearLayout.setOrientation(1);
    localLinearLayout.setBackgroundColor(Color.TRANSPARENT);
    Display display = this.activity.getWindowManager().getDefaultDisplay();
    int height = display.getHeight();
    int width = display.getWidth();
    Date localDate1 = (Date)getItem(paramInt);
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.setTime(localDate1);
    TextView localTextView1 = new TextView(this.activity);
    localTextView1.setGravity(1);
    localTextView1.setTextSize(CommonUtils.scaleFloatByScreenHeight(5, false));
    // Both texts get a 10-pixel glow whose red, green and blue come from AppState.alarmHour,
    // alarmMinute and snoozeMinutes.
    localTextView1.setShadowLayer(10.0F, 0.0F, 0.0F, Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));
    localTextView1.setBackgroundColor(0);
    localTextView1.setGravity(17);
    int i = localCalendar.get(Calendar.MONTH);
    localCalendar.get(Calendar.DAY_OF_WEEK);
    LunarDate ld = new LunarDate(localCalendar);
    String strLunar = ld.toString();
    int nm=strLunar.length();
    // The last two characters are the lunar day and the two before them the month, so LunarDate's
    // text needs at least four characters.
    String strMonth=strLunar.substring(nm-2-2,nm-2);
    String strDay = strLunar.substring(nm-2);
    // '十一月' is checked before '一月' since it contains it; on the first lunar day the month name
    // replaces the day.
    if(strDay.equals("初一")){
        if(strLunar.indexOf("十一月")>0){
      	 localTextView1.setText("冬月");
         }
        else if(strLunar.indexOf("十二月")>0){
    	   localTextView1.setText("腊月");
        }
        else if(strLunar.indexOf("一月")>0){
      	 localTextView1.setText("正月");
       }
        else
        localTextView1.setText(strMonth);
    }
    else
    localTextView1.setText(strDay);

    // The lunar text is kept only with AppState.dayOfWeekEnabled plus either AppState.weiboPosting
    // or a TW locale country; otherwise it becomes a single space.
    if ((AppState.dayOfWeekEnabled) && (AppState.weiboPosting || locale.getCountry().equals("TW")))
		;
	 else
        localTextView1.setText(" ");
    TextView localTextView2 = new TextView(this.activity);
    localTextView2.setGravity(1);
    localTextView2.setBackgroundColor(0);
    localTextView2.setShadowLayer(10.0F, 0.0F, 0.0F, Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));
    // Defaults are 11 for the number and 5 for the label; the checks below may override them, and
    // when both match the later one wins.
    localTextView2.setTextSize(CommonUtils.scaleFloatByScreenHeight(11, false));
    if (this.landscape)
    {
      if ((height >= 1800) && (width >= 1080))
      {
        localTextView2.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, false));
        localTextView1.setTextSize(CommonUtils.scaleFloatByScreenHeight(4, false));
      }
      // Example: a 1080 by 1920 display at 480 dpi passes both checks and ends with sizes 7 and 4.
      if ((height >= 1900) && (width >= 1080) && (densityDpi == 480))
      {
        localTextView2.setTextSize(CommonUtils.scaleFloatByScreenHeight(7, false));
        localTextView1.setTextSize(CommonUtils.scaleFloatByScreenHeight(4, false));
      }
    }
    else
    {
      // Outside landscape the same thresholds apply with width and height swapped and with no
      // density test.
      if ((width >= 1800) && (height >= 1080))
      {
        localTextView2.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, false));
        localTextView1.setTextSize(CommonUtils.scaleFloatByScreenHeight(5, false));
      }
      if ((width >= 1900) && (height >= 1080))
      {
        localTextView2.setTextSize(CommonUtils.scaleFloatByScreenHeight(7, false));
        localTextView1.setTextSize(CommonUtils.scaleFloatByScreenHeight(4, false));
      }
    }
    localTextView2.setTextColor( Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));
    localTextView2.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "digital-7.ttf"));
    localTextView2.setText(String.valueOf(localDate1.getDate()));
    localTextView2.setId(paramInt + 500);
    localLinearLayout.setTag(localDate1);
    localTextView2.setBackgroundColor(0);
    if (isSameDay(this.todayCalendar.getTime(), localDate1).booleanValue())
    {
        localLinearLayout.setBackgroundDrawable(this.resources.getDrawable(AppState.volumeLevel));
    }
    else if (isSameDay(this.selectedCalendar.getTime(), localDate1).booleanValue())
    {
    	localLinearLayout.setBackgroundDrawable(this.resources.getDrawable(AppState.volumeLevel));
    	
    }
    // Cells of other months keep their place with empty text; only the shown month's texts are
    // coloured.
    if (i != this.currentMonth)
    {
      localTextView1.setText("");
      localTextView2.setText("");
    }
    else
    {
      localTextView1.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));
      localTextView2.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));
    }
    // Both views use MATCH_PARENT (-1) for width and height inside the vertical cell.
    localLinearLayout.addView(localTextView2, new LinearLayout.LayoutParams(-1, -1));
    localLinearLayout.addView(localTextView1, new LinearLayout.LayoutParams(-1, -1));
    return localLinearLayout;
  }

  public final void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
