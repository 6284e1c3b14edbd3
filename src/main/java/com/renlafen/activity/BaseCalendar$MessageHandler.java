/*
 * Resizes three panels of the owning BaseCalendar on the looper's thread in response to messages.
 * Message 1 gives the left panel, and the right panel when present, a height of arg1, and gives
 * the centre panel the screen height minus twice arg1. Message 2 collapses all three panels to
 * zero height, and other message codes are ignored.
 */
package com.renlafen.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

class BaseCalendar$MessageHandler extends Handler {
    final BaseCalendar baseCalendar;

    public BaseCalendar$MessageHandler(BaseCalendar basecalendar,
            Looper looper) {
        super(looper);
        baseCalendar = basecalendar;
    }

    public void handleMessage(Message msg) {

        switch (msg.what) {
        case 1:
            baseCalendar.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, msg.arg1));
            // layoutRight may be absent, so it is resized only when set, while layoutLeft and
            // layoutCenter are used without a check.
            if (baseCalendar.layoutRight != null) {
                baseCalendar.layoutRight
                        .setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, msg.arg1));
            }
            // For example, a screenHeight of 1920 and an arg1 of 300 give the centre 1920 - 600 =
            // 1320, which is what remains after two bands of arg1.
            baseCalendar.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, baseCalendar.screenHeight
                            - (msg.arg1 << 1)));
            break;
        case 2:
            baseCalendar.layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0));
            if (baseCalendar.layoutRight != null) {
                baseCalendar.layoutRight
                        .setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }
            baseCalendar.layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0));
            break;
        default:
            break;
        }
    }
}
