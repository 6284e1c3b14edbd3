/*
 * Click listener that places a call to BaseCalendar's phoneString, and does nothing when no number
 * is set.
 */
package com.renlafen.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class CallButtonListener implements View.OnClickListener {
    final BaseCalendar baseCalendar;

    CallButtonListener(BaseCalendar basecalendar) {
        super();
        this.baseCalendar = basecalendar;
    }

    @Override
    public void onClick(View view) {
        if (baseCalendar.phoneString == null) {
            return;
        }
        // ACTION_CALL dials directly. Any failure, such as a missing CALL_PHONE permission, is
        // logged.
        try {
            // The number is appended to a tel: URI as it stands and is not checked or encoded
            // here.
            Intent callIntent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + baseCalendar.phoneString));
            baseCalendar.startActivity(callIntent);
        } catch (Exception e) {
            Log.e("CallButtonListener", "Unable to start phone call", e);
        }
    }
}
