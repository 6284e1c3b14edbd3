/*
 * Backs the location settings list. Each row is inflated from clock_setting_item and, depending on
 * its position, shows either an on/off switch pair or a summary with an icon. Rows 0 and 2 are
 * switches driven by useBackground and useLocation; rows 1 and 3 show the locate mode and the
 * temperature unit. Both switch frames of a row share this adapter's two listener instances. Those
 * listeners read the row's LocationItemHolder from the view tag and its position from the view id,
 * then write useBackground and call setItems. That switches the list between the four-entry titles
 * and the one-entry shortTitles.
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

public final class ClockLocationAdapter extends BaseAdapter {
	Context context;
	private String[] items;
	/**
	 * Picks row 2's switch frame: true shows the on frame (clockNext), false the off frame
	 * (switchoff); only the constructor sets it.
	 */
	private boolean useLocation;
	/**
	 * Row 1 summary text: true gives set_auto_location, false gives set_manual_location.
	 */
	private boolean autoLocate;
	/**
	 * Row 3 summary text: 0 gives units_celsius, any other value gives units_fahrenheit.
	 */
	private int unitMode;
	/**
	 * Picks row 0's switch frame. It is package-visible so the location listeners can set it when
	 * row 0 is toggled.
	 */
	boolean useBackground;
	String[] titles;
	String[] shortTitles;
	/**
	 * One instance is shared by every row's off frame; a tap there turns that row's setting on.
	 */
	private View.OnClickListener locationToggleListener = new LocationToggleListener(this);
	/**
	 * One instance is shared by every row's on frame; a tap there turns that row's setting off.
	 */
	private View.OnClickListener locationClickListener = new LocationClickListener(this);

	public ClockLocationAdapter(Context context2, String[] items2, boolean useBackground2, boolean useLocation2, boolean autoLocate2,
			int unitMode2) {
		this.context = context2;
		this.items = items2;
		this.useBackground = useBackground2;
		this.useLocation = useLocation2;
		this.autoLocate = autoLocate2;
		this.unitMode = unitMode2;
		// Four rows whose order must match the position branches in getView; the list uses them
		// while row 0 is on.
		this.titles = new String[] { context2.getString(R.string.use_location), context2.getString(R.string.location_mode),
				context2.getString(R.string.set_city), context2.getString(R.string.set_units) };
		// One row, used while row 0 is off, so getCount returns 1 and rows 1 to 3 are not drawn.
		this.shortTitles = new String[] { context2.getString(R.string.use_location) };
	}

	public final void setUnitMode(int mode) {
		// notifyDataSetChanged makes the list call getView again, so row 3 picks up the new unit
		// text.
		this.unitMode = mode;
		notifyDataSetChanged();
	}

	public final void setAutoLocate(boolean enabled) {
		this.autoLocate = enabled;
		notifyDataSetChanged();
	}

	public final void setItems(String[] keys) {
		this.items = keys;
		notifyDataSetChanged();
		// This runs after the redraw request, so every list switch, including those made by the
		// listeners, also refreshes the static WeatherSet list.
		WeatherSet.updateWeatherList();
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
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every call builds a new holder and inflates a new row instead of reusing convertView, so
		// each row's listeners, id and tag match its current position.
		LocationItemHolder itemHolder = new LocationItemHolder(this);
		convertView = LayoutInflater.from(this.context).inflate(R.layout.clock_setting_item, null);
		itemHolder.titleText = (TextView) convertView.findViewById(R.id.title);
		itemHolder.summaryText = (TextView) convertView.findViewById(R.id.summary);
		itemHolder.valueText = (TextView) convertView.findViewById(R.id.value);
		itemHolder.subText = (TextView) convertView.findViewById(R.id.unit);
		itemHolder.statusText = (TextView) convertView.findViewById(R.id.right_title);
		itemHolder.iconView = (ImageView) convertView.findViewById(R.id.imagevive);
		itemHolder.offRow = (FrameLayout) convertView.findViewById(R.id.switchoff);
		itemHolder.offRow.setOnClickListener(this.locationToggleListener);
		// The listeners switch on this id as the row position and use the tag to reach both frames
		// of the same row.
		itemHolder.offRow.setId(position);
		itemHolder.offRow.setTag(itemHolder);
		itemHolder.onRow = (FrameLayout) convertView.findViewById(R.id.clockNext);
		itemHolder.onRow.setOnClickListener(this.locationClickListener);
		itemHolder.onRow.setId(position);
		itemHolder.onRow.setTag(itemHolder);
		convertView.setTag(itemHolder);
		itemHolder.titleText.setText(this.items[position]);
		// Each branch sets the visibility of every part of the row, because each row is freshly
		// inflated. A position above 3 matches no branch and gets only its title.
		if (position == 0) {
			if (this.useBackground) {
				itemHolder.onRow.setVisibility(View.VISIBLE);
				itemHolder.offRow.setVisibility(View.GONE);
			} else {
				itemHolder.onRow.setVisibility(View.GONE);
				itemHolder.offRow.setVisibility(View.VISIBLE);
			}
			itemHolder.summaryText.setVisibility(View.GONE);
			itemHolder.iconView.setVisibility(View.GONE);
			itemHolder.valueText.setVisibility(View.GONE);
			itemHolder.subText.setVisibility(View.GONE);
			itemHolder.statusText.setVisibility(View.GONE);
		} else if (position == 1) {
			itemHolder.onRow.setVisibility(View.GONE);
			itemHolder.offRow.setVisibility(View.GONE);
			if (this.autoLocate) {
				itemHolder.summaryText.setText((int) R.string.set_auto_location);
			} else {
				itemHolder.summaryText.setText((int) R.string.set_manual_location);
			}
			itemHolder.summaryText.setVisibility(View.VISIBLE);
			itemHolder.iconView.setVisibility(View.VISIBLE);
			itemHolder.valueText.setVisibility(View.GONE);
			itemHolder.subText.setVisibility(View.GONE);
			itemHolder.statusText.setVisibility(View.GONE);
		} else if (position == 2) {
			if (this.useLocation) {
				itemHolder.onRow.setVisibility(View.VISIBLE);
				itemHolder.offRow.setVisibility(View.GONE);
			} else {
				itemHolder.onRow.setVisibility(View.GONE);
				itemHolder.offRow.setVisibility(View.VISIBLE);
			}
			itemHolder.summaryText.setVisibility(View.GONE);
			itemHolder.iconView.setVisibility(View.GONE);
			itemHolder.valueText.setVisibility(View.GONE);
			itemHolder.subText.setVisibility(View.GONE);
			itemHolder.statusText.setVisibility(View.GONE);
		} else if (position == 3) {
			itemHolder.onRow.setVisibility(View.GONE);
			itemHolder.offRow.setVisibility(View.GONE);
			// For example, setUnitMode(1) redraws this row with units_fahrenheit, and
			// setUnitMode(0) redraws it with units_celsius.
			if (this.unitMode == 0) {
				itemHolder.summaryText.setText((int) R.string.units_celsius);
			} else {
				itemHolder.summaryText.setText((int) R.string.units_fahrenheit);
			}
			itemHolder.summaryText.setVisibility(View.VISIBLE);
			itemHolder.iconView.setVisibility(View.VISIBLE);
			itemHolder.valueText.setVisibility(View.GONE);
			itemHolder.subText.setVisibility(View.GONE);
			itemHolder.statusText.setVisibility(View.GONE);
		}
		return convertView;
	}
}
