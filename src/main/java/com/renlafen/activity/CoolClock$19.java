/*
 * Click handler that simply calls the activity's SleepClock method.
 */
package com.renlafen.activity;

import android.view.View;

class CoolClock$19
  implements View.OnClickListener
{
  final CoolClock clock;

  CoolClock$19(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void onClick(View paramView)
  {
    this.clock.SleepClock();
  }
}
