/*
 * Shows a plain list of labels in the same clock_setting_item row the settings adapters use,
 * hiding every part except the title. Unlike those adapters, it reuses convertView: the
 * ClockViewHolder is built once per inflated view and read back from its tag on later calls.
 */
package com.renlafen.clock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleTextAdapter extends BaseAdapter {
	private Context context;
	private String[] labels;

	public SimpleTextAdapter(Context context2, String[] values) {
		this.context = context2;
		this.labels = values;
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
		ClockViewHolder holder;
		// Only a freshly inflated view needs the lookups; a recycled one already carries its
		// holder.
		if (convertView == null) {
			holder = new ClockViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.clock_setting_item, null);
			// hourView holds the title view, and the other text fields hold the summary, value,
			// unit and right-title views.
			holder.hourView = (TextView) convertView.findViewById(R.id.title);
			holder.minuteView = (TextView) convertView.findViewById(R.id.summary);
			holder.ampmView = (TextView) convertView.findViewById(R.id.value);
			holder.weekdayView = (TextView) convertView.findViewById(R.id.unit);
			holder.dateView = (TextView) convertView.findViewById(R.id.right_title);
			convertView.findViewById(R.id.imagevive);
			holder.secondLayout = (FrameLayout) convertView.findViewById(R.id.switchoff);
			holder.firstLayout = (FrameLayout) convertView.findViewById(R.id.clockNext);
			convertView.setTag(holder);
		} else {
			holder = (ClockViewHolder) convertView.getTag();
		}
		// Visibility is set on every call, not only after inflating, so a recycled row ends with
		// just its title shown.
		holder.hourView.setText(this.labels[position]);
		holder.firstLayout.setVisibility(View.GONE);
		holder.secondLayout.setVisibility(View.GONE);
		holder.minuteView.setVisibility(View.GONE);
		holder.ampmView.setVisibility(View.GONE);
		holder.weekdayView.setVisibility(View.GONE);
		holder.dateView.setVisibility(View.GONE);
		return convertView;
	}
}
