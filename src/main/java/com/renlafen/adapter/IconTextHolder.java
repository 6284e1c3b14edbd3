/*
 * Caches a row's icon and label views for IconTextAdapter, stored as the row tag.
 */
package com.renlafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class IconTextHolder {
    ImageView icon;
    TextView label;
}
