/*
 * Handler that, on message what=2, collapses layoutLeft, layoutCenter and, when present,
 * layoutRight to zero height at full width (-1 is MATCH_PARENT). Every message then goes to the
 * base handler.
 */
package com.renlafen.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class CoolClock$4
  extends Handler
{
  final CoolClock clock;

  CoolClock$4(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 2: 
      this.clock.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
      if (this.clock.layoutRight != null) 
    	  clock.layoutRight.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
      this.clock.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
      break;
    default: 
      break;
    }
    super.handleMessage(paramMessage);
  }
  
}
