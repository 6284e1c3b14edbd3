package com.renlafen.clock;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one switch row. The adapter argument is not kept.
 */
final class SwitchItemHolder
{
    TextView titleText; //row title
    TextView valueText; //row value
    TextView hintText; //hint view
    TextView statusText; //status view
    TextView summaryText; //summary text
    ImageView iconView; //icon
    
    //toggle switch for on or off state
    FrameLayout offLayout;    
    FrameLayout onLayout;       
    
    SwitchItemHolder(SwitchListAdapter adapter)
    {
    }
}
