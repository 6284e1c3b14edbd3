/*
 * Stops its LBSService when an intent carries the int extra "cmd" equal to 0. Clearing running
 * ends LocationUpdateThread's loop, and stopSelf stops the service. A missing extra reads as -1
 * and is ignored.
 */
package com.renlafen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StopReceiver extends BroadcastReceiver {
    private LBSService service;

    private StopReceiver(LBSService service) {
        super();
        this.service = service;
    }

    StopReceiver(LBSService service, byte unused) {
        this(service);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int cmd = intent.getIntExtra("cmd", -1);
        if (cmd == 0) {
            this.service.running = false;
            this.service.stopSelf();
        }
    }
}
