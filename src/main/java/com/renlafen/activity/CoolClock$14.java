/*
 * Click handler that hides the activity's clayout completely and sets its offon flag to true.
 */
package com.renlafen.activity;

import android.view.View;

class CoolClock$14
  implements View.OnClickListener
{
  final CoolClock clock;

  CoolClock$14(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void onClick(View paramView)
  {
    this.clock.clayout.setVisibility(View.GONE);
    this.clock.offon = true;
  }
}
