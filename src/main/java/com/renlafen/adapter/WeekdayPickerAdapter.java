/*
 * Lays out seven labels taken from string resource ids, each a centered TextView inside its own
 * vertical LinearLayout. When AppState.soundEnabled is false the id order starts one step later,
 * and getView converts selectedIndex to a position so the same entry is highlighted in either
 * order. The highlighted label is opaque with a glow; the others are translucent.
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

import com.renlafen.activity.CoolClock;
import com.renlafen.common.AppState;

public final class WeekdayPickerAdapter extends BaseAdapter {
  private int[] weekdayIds = { 2131296404, 2131296398, 2131296399, 2131296400, 2131296401, 2131296402, 2131296403 };
  private Activity activity;
  private int selectedIndex;
  private boolean compact;
  
  
  public WeekdayPickerAdapter(Activity paramActivity, int paramInt, boolean paramBoolean)
  {
    this.activity = paramActivity;
    this.selectedIndex = paramInt;
    this.compact = paramBoolean;
    // Moves the first id to the end, so position 0 now holds what was at position 1.
    if(!AppState.soundEnabled)
        this.weekdayIds=new int[] { 2131296398, 2131296399, 2131296400, 2131296401, 2131296402, 2131296403, 2131296404 };
  }

  public final int getCount()
  {
    return this.weekdayIds.length;
  }

  public final Object getItem(int paramInt)
  {
    return Integer.valueOf(this.weekdayIds[paramInt]);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
	 LinearLayout layout = new LinearLayout(activity); 
    TextView localTextView = new TextView(this.activity);
    // Sizes scale with CoolClock.screenSize over a fixed divisor: 16 when not compact, otherwise
    // 15.2 or 13.6 depending on AppState.weiboPosting.
    if (this.compact){
	    if (AppState.weiboPosting)
	    	localTextView.setTextSize((float)(15.2D * (CoolClock.screenSize / 4.5893899376D)));
	      else
	    	localTextView.setTextSize((float)(13.6D * (CoolClock.screenSize / 4.5893899376D)));
	    }
    else{
    	localTextView.setTextSize((float)(16.0D * (CoolClock.screenSize / 4.5893899376D)));
    }
    localTextView.setFocusable(false);
    Display display=this.activity.getWindowManager().getDefaultDisplay();
    int width=display.getWidth();
    int height=display.getHeight();
    localTextView.setBackgroundColor(0);
    LinearLayout.LayoutParams layoutpara=new LinearLayout.LayoutParams((int)(width * 0.10185185F), (int)((float)height*0.04166667F));
    layout.setOrientation(LinearLayout.VERTICAL);
    localTextView.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1,-2);
    int m = ((Integer)getItem(paramInt)).intValue();
    // selectedIndex counts from 1 in this order: index 3 highlights position 2.
    if (AppState.soundEnabled)
    {
      if (this.selectedIndex == paramInt + 1)
      {
    	  localTextView.setTextColor(Color.rgb(50,142,233));
          localTextView.setShadowLayer(10, 0, 0, Color.rgb(50,140,230));
      }
      else
      {
    	  localTextView.setTextColor(Color.argb(90, 60, 150, 253));
      }
    }
    else
    {
      // Index 1 becomes 8 so it lands on the last position (8 - 2 = 6), where the rotated order
      // put the first id; index 3 lands on position 1, which holds the same id index 3 picks in
      // the other order. The field keeps the value 8 from then on.
      if (this.selectedIndex == 1)
    	  this.selectedIndex = 8;
      if (this.selectedIndex - 2 == paramInt)
      {
    	  localTextView.setTextColor(Color.rgb(50,142,250));
          localTextView.setShadowLayer(5,0, 0, Color.rgb(30,100,200));
      }
      else
      {
          localTextView.setTextColor(Color.argb(70, 30, 110, 200));
      }
    }
    // setText with an int loads the string resource of that id.
    localTextView.setText(((Integer)getItem(paramInt)).intValue());
    layout.addView(localTextView, localLayoutParams);
    return layout;
  }
}
