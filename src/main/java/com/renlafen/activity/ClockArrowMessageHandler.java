/*
 * Applies height changes to a ClockArrow's left, optional right and center layouts on the thread
 * of the given looper. Code 1 splits the height around a band of msg.arg1, code 2 collapses all
 * three to zero, and other codes do nothing.
 */
package com.renlafen.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

class ClockArrowMessageHandler extends Handler
{
	final ClockArrow clockArrow;
	
	public ClockArrowMessageHandler(ClockArrow arrow, Looper looper)
	{
		super(looper); clockArrow = arrow;
	}
	
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 1:
			clockArrow.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.FILL_PARENT, msg.arg1
				));
			// The right layout may be null, so it is resized only when present.
			if(clockArrow.layoutRight != null)
			{
				clockArrow.layoutRight.setLayoutParams(new LinearLayout.LayoutParams( 
						LinearLayout.LayoutParams.FILL_PARENT, msg.arg1
					));
			}
			// The center height is the rest of the screen after both bands; arg1 << 1 doubles
			// arg1, so screenHeight 800 and arg1 100 give 600.
			clockArrow.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.FILL_PARENT, clockArrow.screenHeight - (msg.arg1 << 1)
				));
			break;
		case 2:
			clockArrow.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.FILL_PARENT, 0
				));
			if(clockArrow.layoutRight != null)
			{
				clockArrow.layoutRight.setLayoutParams(new LinearLayout.LayoutParams( 
						LinearLayout.LayoutParams.FILL_PARENT, 0
					));
			}
			clockArrow.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.FILL_PARENT, 0
				));
			break;
		}
	}
}
