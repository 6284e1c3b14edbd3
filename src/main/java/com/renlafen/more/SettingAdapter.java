/*
 * List adapter for the single skin row in More. Each new row inflates more_control_list_item and
 * caches its views in a SettingViewHolder stored as the view's tag, and recycled rows read that
 * tag back. setItems swaps the array and refreshes the list.
 */
package com.renlafen.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class SettingAdapter extends BaseAdapter {

	private Context context;
	private String[] items;

	public SettingAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * notifyDataSetChanged makes the list query the count and rows again from the new array.
	 */
	public final void setItems(String[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		SettingViewHolder holder;
		if (convertView == null) {
			holder = new SettingViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.more_control_list_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.more_control_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.more_control_subtitle);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.more_control_icon);
			holder.divider = convertView
					.findViewById(R.id.more_control_divider);
			convertView.setTag(holder);
		} else {
			holder = (SettingViewHolder) convertView.getTag();
		}
		// Row 0's title set here is then overwritten by the skins title string, so that row's item
		// text appears only as the subtitle, with subtitle and icon shown and the divider hidden.
		holder.title.setText(this.items[position]);
		if (position == 0) {
			holder.title.setText(R.string.more_control_skins_title);
			holder.subtitle.setText(this.items[position]);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.icon.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		}
		return convertView;
	}
}
