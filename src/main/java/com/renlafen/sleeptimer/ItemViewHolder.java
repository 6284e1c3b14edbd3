/*
 * Keeps a row's title TextView so PathListAdapter can reuse it through the row tag.
 */
package com.renlafen.sleeptimer;

import android.widget.TextView;

public final class ItemViewHolder
{
    TextView titleView;

    public ItemViewHolder(final PathListAdapter adapter)
    {
    }
}
