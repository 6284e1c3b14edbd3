/*
 * Groups the summary, divider, icon and title views of one row; every field starts null until the
 * creator fills it.
 */
package com.renlafen.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class MoreViewHolder {

	TextView summaryView;
	View divider;
	ImageView iconView;
	TextView titleView;

	MoreViewHolder(ThemeAdapter themeAdapter) {

	}

}
