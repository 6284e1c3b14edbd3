/*
 * Feeds a fixed string array into a list, one row per entry, and uses each entry's position as its
 * id. It inflates more_listview_item rows and reuses them through a ListItemHolder kept in each
 * view's tag.
 */
package com.renlafen.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class MoreListAdapter extends BaseAdapter {
	private Context context;
	private String[] items;

	public MoreListAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// An empty array gives an empty list; a null one throws here.
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the raw string, so a position outside the array throws
		// ArrayIndexOutOfBoundsException.
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItemHolder holder;
		// A fresh view is inflated and its children are looked up once; a recycled view gets its
		// holder back from the tag instead.
		if (convertView == null) {
			holder = new ListItemHolder(this);
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.more_listview_item, null);
			convertView.findViewById(R.id.main_container);
			convertView.findViewById(R.id.image_container);
			holder.titleView = 
					(TextView) convertView.findViewById(R.id.title);
			holder.iconView = 
					(ImageView) convertView.findViewById(R.id.icon);
			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}

		holder.titleView.setText(items[position]);

		// Rows 0 to 2 hide both icon and divider. A row past 2 is left as inflated, or as its
		// recycled view last was.
		if (position == 0) {
			holder.iconView.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		} else if (position == 1) {
			holder.iconView.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		} else if (position == 2) {
			holder.iconView.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		}
		return convertView;
	}

}
