/*
 * Supplies rows for a three-row options list. Each row's title comes from items, rows 0 and 1 also
 * show a string chosen by firstMode or secondMode together with an arrow icon, and row 2 shows
 * only a divider. setFirstMode and setSecondMode store the new mode and call notifyDataSetChanged
 * so the list rebinds. getView recycles rows through a ViewHolder kept in each view's tag.
 */
package com.renlafen.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.officeassistant.R;

public final class OptionAdapter extends BaseAdapter {
	
	private Context context;
	private String[] items;
	private int firstMode, secondMode;

	/**
	 * items backs the count, the items and the titles; it is kept by reference, so later edits to
	 * the array show on the next rebind.
	 */
	public OptionAdapter(Context context, String[] items, int firstMode,
			int secondMode) {
		this.context = context;
		this.items = items;
		this.firstMode = firstMode;
		this.secondMode = secondMode;
	}

	public final void setFirstMode(int mode) {
		this.firstMode = mode;
		this.notifyDataSetChanged();
	}

	public final void setSecondMode(int mode) {
		this.secondMode = mode;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		// The position itself serves as the row id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row inflates the layout and caches its four subviews in a ViewHolder tag; a
		// recycled row reads that holder back, so no lookup repeats on each bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					2130903141, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.text_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.icon_text_item);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_arrow_right);
			holder.divider = convertView.findViewById(R.id.divider_horizontal);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.titleView.setText(items[position]);
		// Rows 0 and 1 show the mode string and arrow and hide the divider, and row 2 does the
		// reverse; rows past 2 keep whatever visibility their recycled view last had.
		if (position == 0) {
			String value = "";
			// Modes 0 to 6 each select a string; any other value leaves the subtitle empty.
			switch (firstMode) {
			case 0:
				value = context.getString(2131296381);
				break;
			case 1:
				value = context.getString(2131296389);
				break;
			case 2:
				value = context.getString(2131296390);
				break;
			case 3:
				value = context.getString(2131296391);
				break;
			case 4:
				value = context.getString(2131296392);
				break;
			case 5:
				value = context.getString(2131296393);
				break;
			case 6:
				value = context.getString(2131296394);
				break;
			}
			holder.subtitleView.setText(value);
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		} else if (position == 1) {
			String value = "";
			// The second row has its own string set for modes 0 to 5, sharing only the mode 0
			// string with the first row.
			switch (secondMode) {
			case 0:
				value = context.getString(2131296381);
				break;
			case 1:
				value = context.getString(2131296378);
				break;
			case 2:
				value = context.getString(2131296380);
				break;
			case 3:
				value = context.getString(2131296384);
				break;
			case 4:
				value = context.getString(2131296385);
				break;
			case 5:
				value = context.getString(2131296386);
				break;
			}
			holder.subtitleView.setText(value);
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		} else if (position == 2) {
			holder.subtitleView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
