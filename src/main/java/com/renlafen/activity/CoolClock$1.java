/*
 * Watches phone call state; when a call starts ringing (state 1, CALL_STATE_RINGING) while
 * clock.coclock is set, it stops the alarm, and idle or off-hook states are only logged.
 */
package com.renlafen.activity;

import android.telephony.PhoneStateListener;

class CoolClock$1
  extends PhoneStateListener
{
  final CoolClock clock;

  CoolClock$1(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void onCallStateChanged(int paramInt, String paramString){
    super.onCallStateChanged(paramInt, paramString);
    if (paramInt == 1)
    {
      System.out.println("电话来电");
      if (this.clock.coclock) {
        this.clock.StopAlarm();
      }
    }
    else if (paramInt == 0) {
      System.out.println("结束来电");
    } else if (paramInt == 2) {
      System.out.println("接听");
    }
  }
}
