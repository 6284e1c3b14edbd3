/*
 * Caches the title, icon and divider of one ToolListAdapter row, stored as that row view's tag.
 */
package com.renlafen.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ToolListViewHolder {

	TextView title;
	ImageView icon;
	ToolListViewHolder(ToolListAdapter adapter){
    
    }
	View divider;
}
