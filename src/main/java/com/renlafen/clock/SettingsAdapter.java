/*
 * Supplies a settings list with one row per string in items. Each row is inflated fresh with every
 * secondary view hidden except the icon. Row 4 instead shows the display-style title and the label
 * for styleIndex. setStyleIndex changes that label and makes the list redraw, so the value shown
 * tracks the chosen style.
 */
package com.renlafen.clock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.common.AppState;

/**
 * 时钟设置项适配器
 * 
 */
public final class SettingsAdapter extends BaseAdapter {
	private Context context;
	private String[] items;
	/**
	 * Index into labels: 0 is simple and 1 is standards. The constructor takes DisplayStyle's
	 * ordinal, so that enum's order must match labels; any other value throws when row 4 is drawn.
	 */
	private int styleIndex;
	private String[] labels;

	/**
	 * labels is filled in index order, simple first and standards second, so styleIndex from the
	 * enum ordinal selects the matching text.
	 */
	public SettingsAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		this.styleIndex = AppState.displayStyle.ordinal();
		this.labels = new String[] {
				context.getString(R.string.display_style_simple),
				context.getString(R.string.display_style_standards) };
	}

	/**
	 * notifyDataSetChanged makes the list call getView again, so row 4 shows the label for the new
	 * index right away.
	 */
	public final void setStyleIndex(int index) {
		this.styleIndex = index;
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
		// The row position doubles as the id, since items carries no ids of its own.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every call inflates a new row, so nothing set on one row
		// carries over to another.
		WeatherItemHolder holder = new WeatherItemHolder(this);
		convertView = LayoutInflater.from(this.context).inflate(
				R.layout.clock_settings_item, null);
		holder.titleText = (TextView) convertView.findViewById(R.id.title);
		holder.valueText = (TextView) convertView.findViewById(R.id.value);
		holder.hintText = (TextView) convertView.findViewById(R.id.hint);
		holder.statusText = (TextView) convertView.findViewById(R.id.status);
		holder.summaryText = (TextView) convertView.findViewById(R.id.summary);
		holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
		holder.offLayout = (FrameLayout) convertView.findViewById(R.id.offLayout);
		holder.onLayout = (FrameLayout) convertView.findViewById(R.id.onLayout);

		convertView.setTag(holder);

		// All optional views start hidden, so an ordinary row shows only its title and icon.
		holder.valueText.setVisibility(View.GONE);
		holder.iconView.setVisibility(View.VISIBLE);
		holder.hintText.setVisibility(View.GONE);
		holder.statusText.setVisibility(View.GONE);
		holder.onLayout.setVisibility(View.GONE);
		holder.offLayout.setVisibility(View.GONE);
		holder.summaryText.setVisibility(View.GONE);

		holder.titleText.setText(this.items[position]);
		// Row 4 exists only when items has at least five entries, and its title from items is
		// replaced. For example, styleIndex 1 shows the standards label beside it.
		if (position == 4) {
			holder.titleText.setText(R.string.display_style);
			holder.valueText.setText(this.labels[this.styleIndex]);
			holder.valueText.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
