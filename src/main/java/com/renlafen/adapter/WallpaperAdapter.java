package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.bean.MualLocation;
import com.renlafen.clock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list over MualLocation entries: each row shows the entry's name and a check mark.
 * With a selected index set, only that row is checked; with -1, the rows whose ischeck is 1 are.
 */
public final class WallpaperAdapter extends BaseAdapter
{
	private Context context;
	private List<MualLocation> items = new ArrayList<MualLocation>();
	private int selectedIndex = -1;

	public WallpaperAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * Keeps the given list itself, so later changes to it show on the next refresh.
	 */
	public final void setItems(List<MualLocation> list)
	{
		items = list;
		notifyDataSetChanged();
	}

	public final void setSelectedIndex(int index)
	{
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_postionitem, null);
		TextView title = (TextView) convertView.findViewById(R.id.checktv_title);
		ImageView check = (ImageView) convertView.findViewById(R.id.postion_checkbox);
		MualLocation item = items.get(position);
		title.setText(item.getCityName());
		boolean checked;
		if (selectedIndex >= 0)
			checked = position == selectedIndex;
		else
			checked = item.getIsCheck() == 1;
		if (checked)
			check.setVisibility(View.VISIBLE);
		else
			check.setVisibility(View.INVISIBLE);
		return convertView;
	}
}
