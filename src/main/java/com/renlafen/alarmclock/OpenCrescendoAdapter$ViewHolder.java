/*
 * Holds the views of one OpenCrescendoAdapter row. The adapter sets it as the tag of the row and
 * of both toggle frames, so a click handler can switch flon and floff from either frame.
 */
package com.renlafen.alarmclock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class OpenCrescendoAdapter$ViewHolder {
        /** title */
        TextView text;
        ImageView img;
        TextView that;
        TextView texttv;
        View button;
        FrameLayout floff;
        FrameLayout flon;
        SeekBar seekbar;
        final OpenCrescendoAdapter adapter;

        OpenCrescendoAdapter$ViewHolder(OpenCrescendoAdapter adapter) {
            this.adapter = adapter;
        }
    }
