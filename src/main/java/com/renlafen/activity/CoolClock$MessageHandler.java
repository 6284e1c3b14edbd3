/*
 * Resizes three stacked layouts on the given looper. Message 1 gives the left and right layouts
 * height arg1 and the center whatever is left of the screen. Message 2 collapses all three to zero
 * height, and other codes are ignored.
 */
package com.renlafen.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

class CoolClock$MessageHandler extends Handler
{
  final CoolClock activity;

  public void handleMessage(Message msg){
    switch (msg.what) {
    case 1:
   	 activity.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(-1, msg.arg1));
   	 if (activity.layoutRight != null) {
     	activity.layoutRight.setLayoutParams(new LinearLayout.LayoutParams(-1, msg.arg1));
       }
   	 // Shifting arg1 left by one doubles it, so with screenHeight 1920 and arg1 300 the center
   	 // gets 1320.
   	 activity.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.screenHeight - (msg.arg1 << 1)));
   	 break;
    case 2:
   	 activity.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
   	 if (activity.layoutRight != null) {
     	activity.layoutRight.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
       }
   	 activity.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
   	 break;
    }
  }
  public CoolClock$MessageHandler(CoolClock coolClock, Looper looper) {
    super(looper);
    activity=coolClock;
  }
}
