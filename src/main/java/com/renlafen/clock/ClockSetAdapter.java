/*
 * Backs the clock display settings list, drawing each row from clock_setting_item with a layout
 * chosen by its position. Rows 0, 1, 2, 4 and 5 are switches whose on or off frame follows a
 * boolean in the shared ClockSetValue; row 3 shows the first day of the week. The switch frames
 * carry their position as id and their ViewHolder as tag. ClockSetClickListener on the on frames,
 * and ViewModeClickListener on the off frames, use these to update settings and to swap in the
 * three-, five- or six-entry label array through setLabels. The length of that array is what
 * getCount reports, so it decides how many rows appear.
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

import com.renlafen.alarmclock.ClockSetValue;

import java.util.Locale;

public final class ClockSetAdapter extends BaseAdapter {
	Context context;
	/**
	 * Read by ClockSetClickListener, which checks for country "TW" when row 4 is turned off.
	 */
	Locale locale = Locale.getDefault();
	private String[] labels;
	/**
	 * Shared with the listeners, which write the switch booleans back here so the next getView
	 * draws the new state.
	 */
	ClockSetValue settings;
	/**
	 * Three labels, so only rows 0 to 2 are drawn.
	 */
	String[] shortLabels;
	/**
	 * Five labels, covering rows 0 to 4.
	 */
	String[] mediumLabels;
	/**
	 * Six labels, covering every row up to the viewRL switch at position 5.
	 */
	String[] longLabels;
	/**
	 * Attached to each row's on frame (clockNext); tapping it turns that row's setting off.
	 */
	private View.OnClickListener clickListener = new ClockSetClickListener(this);
	/**
	 * Attached to each row's off frame (switchoff).
	 */
	private View.OnClickListener toggleListener = new ViewModeClickListener(this);

	public ClockSetAdapter(Context context2, String[] names, ClockSetValue settings2) {
		this.context = context2;
		this.labels = names;
		this.settings = settings2;
		// All three arrays begin with the same entries, so switching between them only adds or
		// drops rows at the end of the list.
		this.shortLabels = new String[] { context2.getString(R.string.deskclock_description_4), context2.getString(R.string.deskclock_description_5),
				context2.getString(R.string.deskclock_description_6) };
		this.mediumLabels = new String[] { context2.getString(R.string.deskclock_description_4), context2.getString(R.string.deskclock_description_5),
				context2.getString(R.string.deskclock_description_6), context2.getString(R.string.deskclock_description_7),
				context2.getString(R.string.deskclock_description_8) };
		this.longLabels = new String[] { context2.getString(R.string.deskclock_description_4), context2.getString(R.string.deskclock_description_5),
				context2.getString(R.string.deskclock_description_6), context2.getString(R.string.deskclock_description_7),
				context2.getString(R.string.deskclock_description_8), context2.getString(R.string.deskclock_description_9) };
	}

	public final void setFirstDay(int day) {
		// A negative day leaves firstday unchanged, but the list is still redrawn. Row 3 reads 1
		// as Sunday and any other value as Monday.
		if (day >= 0) {
			this.settings.firstday = day;
		}
		notifyDataSetChanged();
	}

	public final void setLabels(String[] labelValues) {
		this.labels = labelValues;
		notifyDataSetChanged();
		// After the redraw request, this also refreshes the clock screen through the static
		// ClockSet.updateClockList.
		ClockSet.updateClockList();
	}

	@Override
	public final int getCount() {
		return this.labels.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.labels[position];
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder and a fresh inflate on every call, with convertView ignored, keep each
		// row's id, tag and visibility tied to its current position.
		ViewHolder itemHolder = new ViewHolder(this);
		convertView = LayoutInflater.from(this.context).inflate(R.layout.clock_setting_item, null);
		itemHolder.titleView = (TextView) convertView.findViewById(R.id.title);
		itemHolder.statusView = (TextView) convertView.findViewById(R.id.summary);
		itemHolder.detailView = (TextView) convertView.findViewById(R.id.value);
		itemHolder.valueView = (TextView) convertView.findViewById(R.id.unit);
		itemHolder.unitView = (TextView) convertView.findViewById(R.id.right_title);
		itemHolder.iconView = (ImageView) convertView.findViewById(R.id.imagevive);
		itemHolder.hiddenLayout = (FrameLayout) convertView.findViewById(R.id.switchoff);
		itemHolder.hiddenLayout.setOnClickListener(this.toggleListener);
		// The listeners switch on this id as the row position, so the branches below and their
		// cases must agree on which position is which setting.
		itemHolder.hiddenLayout.setId(position);
		itemHolder.hiddenLayout.setTag(itemHolder);
		itemHolder.visibleLayout = (FrameLayout) convertView.findViewById(R.id.clockNext);
		itemHolder.visibleLayout.setOnClickListener(this.clickListener);
		itemHolder.visibleLayout.setId(position);
		itemHolder.visibleLayout.setTag(itemHolder);
		convertView.setTag(itemHolder);
		itemHolder.titleView.setText(this.labels[position]);
		// Rows 0 and 2 leave statusView visible, while switch rows 1, 4 and 5 hide it.
		if (position == 0) {
			if (this.settings.viewss) {
				itemHolder.visibleLayout.setVisibility(View.VISIBLE);
				itemHolder.hiddenLayout.setVisibility(View.GONE);
			} else {
				itemHolder.visibleLayout.setVisibility(View.GONE);
				itemHolder.hiddenLayout.setVisibility(View.VISIBLE);
			}
			itemHolder.iconView.setVisibility(View.GONE);
			itemHolder.detailView.setVisibility(View.GONE);
			itemHolder.valueView.setVisibility(View.GONE);
			itemHolder.unitView.setVisibility(View.GONE);
		} else if (position == 1) {
			if (this.settings.quortclork) {
				itemHolder.visibleLayout.setVisibility(View.VISIBLE);
				itemHolder.hiddenLayout.setVisibility(View.GONE);
			} else {
				itemHolder.visibleLayout.setVisibility(View.GONE);
				itemHolder.hiddenLayout.setVisibility(View.VISIBLE);
			}
			itemHolder.statusView.setVisibility(View.GONE);
			itemHolder.iconView.setVisibility(View.GONE);
			itemHolder.detailView.setVisibility(View.GONE);
			itemHolder.valueView.setVisibility(View.GONE);
			itemHolder.unitView.setVisibility(View.GONE);
		} else if (position == 2) {
			if (this.settings.viewDeak) {
				itemHolder.visibleLayout.setVisibility(View.VISIBLE);
				itemHolder.hiddenLayout.setVisibility(View.GONE);
			} else {
				itemHolder.visibleLayout.setVisibility(View.GONE);
				itemHolder.hiddenLayout.setVisibility(View.VISIBLE);
			}
			itemHolder.iconView.setVisibility(View.GONE);
			itemHolder.detailView.setVisibility(View.GONE);
			itemHolder.valueView.setVisibility(View.GONE);
			itemHolder.unitView.setVisibility(View.GONE);
		} else if (position == 3) {
			itemHolder.hiddenLayout.setVisibility(View.GONE);
			itemHolder.visibleLayout.setVisibility(View.GONE);
			itemHolder.statusView.setVisibility(View.VISIBLE);
			// Row 3 has no switch: for example, firstday 1 shows sunday and firstday 0 or 2 shows
			// monday, with the icon visible beside it.
			if (this.settings.firstday == 1) {
				itemHolder.statusView.setText((int) R.string.sunday);
			} else {
				itemHolder.statusView.setText((int) R.string.monday);
			}
			itemHolder.iconView.setVisibility(View.VISIBLE);
			itemHolder.detailView.setVisibility(View.GONE);
			itemHolder.valueView.setVisibility(View.GONE);
			itemHolder.unitView.setVisibility(View.GONE);
		} else if (position == 4) {
			if (this.settings.viewDate) {
				itemHolder.visibleLayout.setVisibility(View.VISIBLE);
				itemHolder.hiddenLayout.setVisibility(View.GONE);
			} else {
				itemHolder.visibleLayout.setVisibility(View.GONE);
				itemHolder.hiddenLayout.setVisibility(View.VISIBLE);
			}
			itemHolder.statusView.setVisibility(View.GONE);
			itemHolder.iconView.setVisibility(View.GONE);
			itemHolder.detailView.setVisibility(View.GONE);
			itemHolder.valueView.setVisibility(View.GONE);
			itemHolder.unitView.setVisibility(View.GONE);
		} else if (position == 5) {
			if (this.settings.viewRL) {
				itemHolder.visibleLayout.setVisibility(View.VISIBLE);
				itemHolder.hiddenLayout.setVisibility(View.GONE);
			} else {
				itemHolder.visibleLayout.setVisibility(View.GONE);
				itemHolder.hiddenLayout.setVisibility(View.VISIBLE);
			}
			itemHolder.statusView.setVisibility(View.GONE);
			itemHolder.iconView.setVisibility(View.GONE);
			itemHolder.detailView.setVisibility(View.GONE);
			itemHolder.valueView.setVisibility(View.GONE);
			itemHolder.unitView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
