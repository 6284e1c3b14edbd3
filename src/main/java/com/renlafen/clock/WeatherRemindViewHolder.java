/*
 * Holder that only has fields: a weather reminder row's icon, three text views, and the on and off
 * layouts that the two reminder listeners swap. The constructor stores nothing.
 */
package com.renlafen.clock;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class WeatherRemindViewHolder
{
    ImageView iconView;

    TextView titleView;
    
    TextView subtitleView;

    TextView timeView;
    
    FrameLayout remindOnLayout;
    
    FrameLayout remindOffLayout;

    WeatherRemindViewHolder(WeatherRemindAdapter adapter)
    {
    }
}
