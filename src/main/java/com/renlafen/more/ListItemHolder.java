/*
 * Caches one MoreListAdapter row's title, icon and divider views; getView keeps it as the row's
 * tag.
 */
package com.renlafen.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {

	TextView titleView;
	ImageView iconView;
	View divider;
	ListItemHolder(MoreListAdapter moreListAdapter) {
		
	}
	
}
