/*
 * Binds rows for a three-row list in the same way as OptionAdapter. Each row's title comes from
 * items, rows 0 and 1 add a summary string chosen by firstMode or secondMode plus an arrow, and
 * row 2 shows only a divider. The mode setters store the value and call notifyDataSetChanged. Rows
 * are recycled with a MoreViewHolder kept in the view tag.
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

public final class ThemeAdapter extends BaseAdapter {
	private Context context;
	private String[] items;
	private int firstMode, secondMode;

	public ThemeAdapter(Context context0, String[] items0, int firstMode0,
			int secondMode0) {
		// The array is stored by reference and drives getCount, getItem and the row titles.
		this.context = context0;
		this.items = items0;
		this.firstMode = firstMode0;
		this.secondMode = secondMode0;
	}

	public final void setFirstMode(int firstMode0) {
		this.firstMode = firstMode0;
		notifyDataSetChanged();
	}

	public final void setSecondMode(int secondMode0) {
		this.secondMode = secondMode0;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int i) {
		return items[i];
	}

	@Override
	public final long getItemId(int i) {
		// The index is used directly as the id.
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		MoreViewHolder viewHolder;
		String titleString;
		// Only a new row inflates the layout and looks up its subviews; a recycled row reuses the
		// holder from its tag.
		if (view == null) {
			viewHolder = new MoreViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					2130903141, null);
			viewHolder.titleView = (TextView) view
					.findViewById(R.id.text_title);
			viewHolder.summaryView = (TextView) view
					.findViewById(R.id.icon_text_item);
			viewHolder.iconView = (ImageView) view
					.findViewById(R.id.icon_arrow_right);
			// The divider id differs from the one OptionAdapter uses for the same layout.
			viewHolder.divider = view.findViewById(R.id.diver_line);
			view.setTag(viewHolder);
		} else {
			viewHolder = (MoreViewHolder) view.getTag();
		}
		viewHolder.titleView.setText(items[i]);
		// Rows 0 and 1 show the summary and arrow and hide the divider, row 2 does the reverse,
		// and rows past 2 keep their recycled visibility.
		if (i == 0) {
			titleString = "";
			// Modes 0 to 6 each pick a string; any other value leaves the summary empty.
			switch (firstMode) {
			case 0:
				titleString = context.getString(2131296381);
				break;
			case 1:
				titleString = context
						.getString(2131296389);
				break;
			case 2:
				titleString = context
						.getString(2131296390);
				break;
			case 3:
				titleString = context
						.getString(2131296391);
				break;
			case 4:
				titleString = context
						.getString(2131296392);
				break;
			case 5:
				titleString = context
						.getString(2131296393);
				break;
			case 6:
				titleString = context
						.getString(2131296394);
				break;
			}
			viewHolder.summaryView.setText(titleString);
			viewHolder.summaryView.setVisibility(View.VISIBLE);
			viewHolder.iconView.setVisibility(View.VISIBLE);
			viewHolder.divider.setVisibility(View.GONE);
		} else if (i == 1) {
			titleString = "";
			// The second row has its own set for modes 0 to 5, and mode 0 shares its string with
			// the first row.
			switch (secondMode) {
			case 0:
				titleString = context.getString(2131296381);
				break;
			case 1:
				titleString = context
						.getString(2131296378);
				break;
			case 2:
				titleString = context
						.getString(2131296380);
				break;
			case 3:
				titleString = context
						.getString(2131296384);
				break;
			case 4:
				titleString = context
						.getString(2131296385);
				break;
			case 5:
				titleString = context
						.getString(2131296386);
				break;
			}
			viewHolder.summaryView.setText(titleString);
			viewHolder.summaryView.setVisibility(View.VISIBLE);
			viewHolder.iconView.setVisibility(View.VISIBLE);
			viewHolder.divider.setVisibility(View.GONE);
		} else if (i == 2) {
			viewHolder.summaryView.setVisibility(View.GONE);
			viewHolder.iconView.setVisibility(View.GONE);
			viewHolder.divider.setVisibility(View.VISIBLE);
		}

		return view;
	}
}
