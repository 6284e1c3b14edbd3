/*
 * Caches the title, subtitle, icon and divider of one row; SettingAdapter stores it as the row
 * view's tag.
 */
package com.renlafen.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SettingViewHolder {

	TextView title;
	TextView subtitle;
	ImageView icon;

	View divider;

	SettingViewHolder(SettingAdapter adapter) {

	}
}
