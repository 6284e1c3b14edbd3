/*
 * Adapter for the tools list in More, using the same row layout as SettingAdapter. Rows cache the
 * title, icon and divider in a ToolListViewHolder tag, and the row's position decides icon and
 * divider visibility.
 */
package com.renlafen.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ToolListAdapter extends BaseAdapter {

	private Context context;
	private String[] items;

	public ToolListAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// The count is the label array length; More passes three labels.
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
		ToolListViewHolder holder;
		if (convertView == null) {
			holder = new ToolListViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.more_control_list_item, null);
			// The title and divider are found by raw ids, and setText and setVisibility below need
			// both to exist in more_control_list_item.
			holder.title = (TextView) convertView
					.findViewById(2131427798);
			convertView.findViewById(R.id.more_control_subtitle);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.more_control_icon);
			holder.divider = convertView
					.findViewById(2131427629);
			convertView.setTag(holder);
		} else {
			holder = (ToolListViewHolder) convertView.getTag();
		}
		// With the three labels More supplies, every row takes one of the GONE branches.
		holder.title.setText(this.items[position]);
		// Positions 0 to 2 hide both the icon and the divider. Any later position shows them again,
		// so a recycled view does not carry over hidden views.
		if (position == 0) {
			holder.icon.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		} else if (position == 1) {
			holder.icon.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		} else if (position == 2) {
			holder.icon.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
