/*
 * Prints call state changes to standard output, appending a fixed text for states 0, 1 and 2, with
 * the incoming number for state 1.
 */
package com.renlafen.activity;

import android.telephony.PhoneStateListener;

class CoolClock$MyPhoneStateListener extends PhoneStateListener
{
  final CoolClock activity;
  /**
   * result is never cleared, so each print repeats all earlier texts; unknown states add nothing
   * but still print.
   */
  String result = "";

  CoolClock$MyPhoneStateListener(CoolClock activity) {
    super();
    this.activity = activity;
  }

  public void onCallStateChanged(int callState, String incomingNumber){
    switch (callState) {
    case 0:
      this.result = (this.result + " 手机空闲起来了  ");
      break;
    case 1:
      this.result = (this.result + "  手机铃声响了，来电号码:" + incomingNumber);
      break;
    case 2:
      this.result = (this.result + " 电话被挂起了 ");
    }

    System.out.println(this.result);
    super.onCallStateChanged(callState, incomingNumber);
  }
}
