/*
 * Caches the four child views of one inflated choice row; the adapter argument is not kept.
 */
package com.renlafen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ChoiceViewHolder
{
    View extra;
    ImageView icon;
    TextView label;
    TextView title;
    
    ChoiceViewHolder(final ChoiceAdapter choiceAdapter) {
    }
}
