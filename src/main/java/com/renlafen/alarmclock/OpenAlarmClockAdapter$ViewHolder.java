/*
 * Holds the views of one OpenAlarmClockAdapter row. The adapter sets it as the row's tag and as
 * the tag of both toggle frames, so a click on either frame can reach the other frame.
 */
package com.renlafen.alarmclock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class OpenAlarmClockAdapter$ViewHolder {
        /** title */
        TextView text;
        ImageView img;
        TextView that;
        TextView texttv;
        View button;
        FrameLayout floff;
        FrameLayout flon;
        SeekBar seekbar;
        final OpenAlarmClockAdapter adapter;

        OpenAlarmClockAdapter$ViewHolder(OpenAlarmClockAdapter adapter) {
            this.adapter = adapter;
        }
    }
