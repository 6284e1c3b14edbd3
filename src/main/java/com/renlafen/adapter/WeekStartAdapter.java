/*
 * Supplies seven-choice option rows the same way as the display-mode list. A WeekStartHolder
 * cached in each row's tag avoids repeat lookups, row 0's subtitle reflects the selected index,
 * row 2 becomes a divider row, and setSelectedIndex redraws the list.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class WeekStartAdapter extends BaseAdapter {
	private String[] items;
	/**
	 * Only 0 to 6 map to a subtitle string; any other value shows an empty subtitle.
	 */
	private int selectedIndex;
	private Context context;
	
	public WeekStartAdapter(Context context, String[] array, int index) {
		this.context = context;
		this.items = array;
		this.selectedIndex = index;
	}

	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
		this.notifyDataSetChanged();
	}

	public final int getCount() {
		return this.items.length;
	}

	public final Object getItem(int i) {
		return this.items[i];
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup group) {
		WeekStartHolder holder;
		if (view == null) {
			holder = new WeekStartHolder(this);
			// With a null parent, the layout's root layout parameters are not applied.
			view = LayoutInflater.from(this.context).inflate(
					2130903141, null);
			holder.title = ((TextView) view.findViewById(2131427675));
			holder.subtitle = ((TextView) view.findViewById(2131427681));
			holder.icon = ((ImageView) view.findViewById(2131427682));
			holder.divider = view.findViewById(2131427629);
			view.setTag(holder);
		} else {
			holder = (WeekStartHolder) view.getTag();
		}
		holder.title.setText(this.items[i]);
		// Rows other than 0 and 2 only get their title; their visibility is whatever the reused
		// view last had.
		if (i == 0) {
			String str = "";
			switch (this.selectedIndex) {
					case 0:
						str = this.context.getString(2131296381);
						break;
	
					case 1:
						str = this.context.getString(2131296389);
						break;
	
					case 2:
						str = this.context.getString(2131296390);
						break;
	
					case 3:
						str = this.context.getString(2131296391);
						break;
	
					case 4:
						str = this.context.getString(2131296392);
						break;
	
					case 5:
						str = this.context.getString(2131296393);
						break;
	
					case 6:
						str = this.context.getString(2131296394);
						break;

					default:
						break;
			}
			holder.subtitle.setText(str);
			// Forcing the subtitle visible lets a reused view that last served row 2 show it
			// again.
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.icon.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		} else if (i == 2) {
			holder.subtitle.setVisibility(View.GONE);
			holder.icon.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
