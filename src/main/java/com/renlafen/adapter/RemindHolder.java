/*
 * Caches a reminder row's two icons, two text views and text container for RemindAdapter's view
 * recycling.
 */
package com.renlafen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class RemindHolder {
    ImageView iconView;
    ImageView stateIcon;
    TextView title;
    TextView time;
    LinearLayout container;
}
