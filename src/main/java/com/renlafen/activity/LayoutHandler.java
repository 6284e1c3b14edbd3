/*
 * Handler that resizes the three alarm-screen panels on the thread that runs it. Message 1 applies
 * the heights that ScreenAnimationTask sends. Message 2 collapses all three panels. layoutRight
 * may be null and is then skipped.
 */
package com.renlafen.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class LayoutHandler extends Handler {
	LayoutHandler(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			// Message 1 (ScreenAnimationTask) opens the Stop panel above and the Snooze / Call panel
			// below to height arg1 each; the centre gets the rest.
			case 1:
				activity.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, msg.arg1));
				if(activity.layoutRight!=null){
					activity.layoutRight.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, msg.arg1));
				}
				activity.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, activity.screenHeight - (msg.arg1 << 1)));
				break;
			// Sets every panel to zero height, the centre included.
			case 2:

				activity.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, 0));
				if(activity.layoutRight!=null){
					activity.layoutRight.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, 0));
				}
				activity.layoutCenter
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT, 0));
				break;
		}
		super.handleMessage(msg);
	}
}
