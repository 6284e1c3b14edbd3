/*
 * Handler that, on message what=2, collapses the left, center and (if present) right layouts to
 * full width and zero height; every message is then passed to the base Handler.
 */
package com.renlafen.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class BaseCalendar$3 extends Handler {
    final BaseCalendar this$0;

    BaseCalendar$3(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                // -1 is LayoutParams.MATCH_PARENT, so only the height shrinks to 0.
                this.this$0.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
                if (this.this$0.layoutRight != null)
                    this.this$0.layoutRight.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
                this.this$0.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
                break;
        }
        super.handleMessage(message);
    }
}
