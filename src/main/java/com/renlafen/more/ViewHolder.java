/*
 * Caches the four subviews of an option row so OptionAdapter can rebind a recycled view without
 * looking them up again.
 */
package com.renlafen.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 内部列表使用的ViewHolder对象。
 */
final class ViewHolder {
    TextView titleView;
    /**
     * Holds the mode string for rows 0 and 1 and is hidden on row 2.
     */
    TextView subtitleView;
    ImageView iconView;
    View divider;
}
