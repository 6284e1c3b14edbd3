/*
 * A GPS status listener that ignores every event it is given.
 */
package com.renlafen.service;

import android.location.GpsStatus;

public final class GpsStatusListener implements GpsStatus.Listener {

    @Override
    public final void onGpsStatusChanged(int event) {
    }
}
