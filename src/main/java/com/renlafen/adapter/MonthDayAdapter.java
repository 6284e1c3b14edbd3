/*
 * Builds a six-week month grid. buildDays turns the given Calendar into 42 consecutive dates
 * starting on the week day chosen by AppState.soundEnabled. getView then creates a new vertical
 * cell for each date, with the day number in the digital-7 font above a lunar label from
 * LunarDate. Text sizes come from the screen size, display width and the compact flag. Dates
 * outside the shown month keep their cell with empty text, and today's cell gets a highlight
 * background; views passed in for reuse are ignored.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.activity.CoolClock;
import com.renlafen.common.AppState;
import com.renlafen.common.LunarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthDayAdapter extends BaseAdapter
{
  private Activity activity;
  private ArrayList<Date> days;
  private Calendar monthCalendar = Calendar.getInstance();
  /**
   * Read once at construction, so the highlighted "today" is the day the adapter was built.
   */
  private Calendar todayCalendar = Calendar.getInstance();
  private Locale locale = Locale.getDefault();
  private Resources resources;
  private Calendar selectedCalendar = Calendar.getInstance();
  /**
   * Calendar.MONTH value (0-based) of the shown month; getView blanks every cell whose date falls
   * in another month.
   */
  private int currentMonth = 0;
  private boolean compact = false;

  public MonthDayAdapter(Activity paramActivity, Calendar paramCalendar, boolean paramBoolean)
  {
    // The caller's Calendar is kept rather than copied, so buildDays moves the caller's object to
    // 42 days past the grid's first cell.
    this.monthCalendar = paramCalendar;
    this.activity = paramActivity;
    this.compact = paramBoolean;
    this.resources = this.activity.getResources();
    this.days = buildDays();
  }

  /**
   * Compares year, month and day through the deprecated Date getters, which read the default time
   * zone, so any two times on the same local day match.
   */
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
    // Moving to day 1 first makes currentMonth the month
    // being shown.
    this.monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
    this.currentMonth = this.monthCalendar.get(Calendar.MONTH);
    // Exactly one branch runs: weeks start on Monday when AppState.soundEnabled is false and on
    // Sunday when it is true.
    boolean useMonday=(!AppState.soundEnabled);
    boolean useSunday=AppState.soundEnabled;
    int weekday=0;
    if(useMonday){
 	   // Days back to Monday: a month starting on Wednesday (DAY_OF_WEEK 4) gives 2, while Sunday
 	   // (1) gives -1, which becomes 6, so the grid opens on the Monday before.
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
 	    
 	// The grid can open with up to six days of the previous month.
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
    // Ids derive from the position: 5000 plus it for the cell and 500 plus it for the day number,
    // so position 3 gets 5003 and 503.
    localLinearLayout.setId(5000 + paramInt);
    LinearLayout localLinearLayout2 = new LinearLayout(this.activity);
    localLinearLayout2.setOrientation(0);
    localLinearLayout.setGravity(17);
    localLinearLayout.setOrientation(1);
    Date localDate1 = (Date)getItem(paramInt);
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.setTime(localDate1);
    TextView localTextView1 = new TextView(this.activity);
    localTextView1.setGravity(1);
    int i = this.activity.getWindowManager().getDefaultDisplay().getWidth();
    int j = localCalendar.get(Calendar.MONTH);
    localCalendar.get(Calendar.DAY_OF_WEEK);
    LunarDate ld = new LunarDate(localCalendar);
    String strLunar = ld.toString();
    int nm=strLunar.length();
    // Treats the last two characters as the lunar day and the two before them as the month, so
    // LunarDate's text must be at least four characters long.
    String strMonth=strLunar.substring(nm-2-2,nm-2);
    String strDay = strLunar.substring(nm-2);
    // On the first lunar day the label shows the month instead. '十一月' is tested before '一月'
    // because the latter is contained in it, and indexOf > 0 needs the match to start after the
    // first character.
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
    // The lunar label survives only when AppState.dayOfWeekEnabled is set and either
    // AppState.weiboPosting is set or the locale's country is TW; otherwise it becomes a single
    // space.
    if ((!AppState.dayOfWeekEnabled) || ((!AppState.weiboPosting) && (!this.locale.getCountry().equals("TW"))))
       localTextView1.setText(" ");
    TextView localTextView2 = new TextView(this.activity);
    localTextView2.setGravity(1);
    // Above 6, sizes scale linearly with CoolClock.screenSize over a fixed divisor: a screenSize
    // twice that divisor turns 12.2 into 24.4.
    if (CoolClock.screenSize > 6)
    {
      if (!this.compact)
      {
        localTextView2.setTextSize((float)(12.2D * (CoolClock.screenSize / 4.5893899376D)));
        localTextView1.setTextSize((float)(6.0D * (CoolClock.screenSize / 4.5893899376D)));
      }
      else
      {
        localTextView2.setTextSize((float)(13.6 * (CoolClock.screenSize / 4.5893899376D)));
        localTextView1.setTextSize((float)(6.0D * (CoolClock.screenSize / 4.5893899376D)));
      }
    }
    else
      if (!this.compact)
      {
        // Smaller screens pick sizes by display width in pixels: up to 960, 1800 and above, or in
        // between.
        if (i <= 960)
        {
          localTextView1.setTextSize(CommonUtils.scaleIntBySmallScreen(6, false));
          localTextView2.setTextSize(CommonUtils.scaleIntBySmallScreen(16, false));
        }
        else if (i >= 1800)
        {
          localTextView1.setTextSize(CommonUtils.scaleIntBySmallScreen(5, false));
          localTextView2.setTextSize(CommonUtils.scaleIntBySmallScreen(11, false));
        }
        else
        {
          localTextView1.setTextSize(CommonUtils.scaleIntBySmallScreen(5, false));
          localTextView2.setTextSize(CommonUtils.scaleIntBySmallScreen(14, false));
        }
      }
      else if (i <= 540)
      {
        localTextView1.setTextSize(CommonUtils.scaleIntBySmallScreen(8, false));
        localTextView2.setTextSize(CommonUtils.scaleIntBySmallScreen(15, false));
      }
      else
      {
        localTextView1.setTextSize(CommonUtils.scaleIntBySmallScreen(7, false));
        localTextView2.setTextSize(CommonUtils.scaleIntBySmallScreen(14, false));
        // In the compact branch for widths over 540, these two AppState values push the sizes down
        // to 5 and 12.
        if ((AppState.pendingSnoozeId >= 1800) && (AppState.pendingAlarmId >= 1080))
        {
          localTextView1.setTextSize(CommonUtils.scaleIntBySmallScreen(5, false));
          localTextView2.setTextSize(CommonUtils.scaleIntBySmallScreen(12, false));
        }
      }
    localTextView2.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "digital-7.ttf"));
    localTextView2.setText(String.valueOf(localDate1.getDate()));
    localTextView2.setId(500 + paramInt);

    localLinearLayout.setTag(localDate1);
    if (isSameDay(this.todayCalendar.getTime(), localDate1).booleanValue())
        localLinearLayout.setBackgroundDrawable(this.resources.getDrawable(2130837560));
     else if (isSameDay(this.selectedCalendar.getTime(), localDate1).booleanValue())
        localLinearLayout.setBackgroundDrawable(this.resources.getDrawable(2130837560));
    // Neighbouring-month cells keep their grid slot with empty text; only the shown month gets
    // white text (-1 is opaque white as ARGB).
    if (j != this.currentMonth)
    {
      localTextView2.setText("");
      localTextView1.setText("");
    }
    else
    {
        localTextView1.setTextColor(-1);
        localTextView2.setTextColor(-1);
    }
    localLinearLayout.addView(localTextView2, new LinearLayout.LayoutParams(-2, -2));
    localLinearLayout.addView(localTextView1, new LinearLayout.LayoutParams(-2, -2));
    return localLinearLayout;
  }

  /**
   * Only defers to BaseAdapter: the day list is built once in the constructor, so showing another
   * month needs a new adapter.
   */
  public final void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
  }
}
