/*
 * Groups references to an icon, a title and separate install and open buttons.
 */
package com.renlafen.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class MoreAppHolder {
    ImageView icon;
    TextView title;
    Button installButton;
    Button openButton;
}
