/*
 * Battery broadcast receiver that sets the shared AppState.locationEnabled flag from the power
 * state: it becomes false when the status is charging or the device is plugged into AC or USB, and
 * true otherwise.
 */
package com.renlafen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renlafen.common.AppState;

class BaseCalendar$4 extends BroadcastReceiver {
    final BaseCalendar activity;

    BaseCalendar$4(BaseCalendar calendar) {
        this.activity = calendar;
    }

    public void onReceive(Context context, Intent intent) {
        String str = intent.getAction();
        if (!"android.intent.action.BATTERY_CHANGED".equals(str));
        // status 2: charging
        switch (intent.getIntExtra("status", 1)) {
            case 2:
                AppState.locationEnabled = false;
                Log.d("action", "充电");
                break;
            default:
                AppState.locationEnabled = true;
                Log.d("action", "电池");
        }
        // The plugged check runs only when the status was not charging. Values 1 and 2 are
        // BatteryManager's AC and USB, other values keep the flag true, and a missing extra
        // defaults to 1, so it counts as AC and clears the flag.
        if (AppState.locationEnabled)
            switch (intent.getIntExtra("plugged", 1)) {
                case 1:
                    AppState.locationEnabled = false;
                    Log.d("action", "ac充电");
                    break;
                case 2:
                    AppState.locationEnabled = false;
                    Log.d("action", "usb充电");
                    break;
            }
    }
}
