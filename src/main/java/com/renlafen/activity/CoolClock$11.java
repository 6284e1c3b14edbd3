/*
 * Click handler that hides the LinearLayout captured at construction by setting it to View.GONE
 * (8), whichever view was clicked.
 */
package com.renlafen.activity;

import android.view.View;
import android.widget.LinearLayout;

class CoolClock$11
  implements View.OnClickListener
{
  final CoolClock clock;
  private final LinearLayout clickSettLayout;

  CoolClock$11(CoolClock paramCoolClock, LinearLayout paramLinearLayout)
  {
    this.clock = paramCoolClock;
    this.clickSettLayout = paramLinearLayout;
  }
  
  public void onClick(View paramView)
  {
    this.clickSettLayout.setVisibility(8);
  }
}
