/*
 * Caches the views of one PhoneAdapter row. on and off are the two toggle frames, held as plain
 * Views because PhoneAdapter only hides them.
 */
package com.renlafen.alarmclock;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

class PhoneAdapter$ViewHolder {
        /** title */
        TextView text;
        ImageView img;

        TextView that;
        TextView texttv;
        SeekBar seekbar;
        View button;
        View on;
        View off;
        final PhoneAdapter adapter;

        PhoneAdapter$ViewHolder(PhoneAdapter adapter) {
            this.adapter = adapter;
        }
    }
