/*
 * Adapts a list of file-name strings to the recordings ListView and highlights one selected row.
 * The list is kept by reference from the caller, not copied. Every mutator calls
 * notifyDataSetChanged, so the view redraws after a selection change, add, remove or rename.
 */
package com.renlafen.editbell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class RecordListAdapter extends BaseAdapter
{
	private ArrayList<String> items;
	private Context context;
	/**
	 * -1 means that no row is highlighted, because positions start at 0.
	 */
	private int selectedIndex = -1;
	private TextView titleView;

	public RecordListAdapter(Context paramContext,
			ArrayList<String> paramArrayList)
	{
		this.context = paramContext;
		this.items = paramArrayList;
	}

	public final void setSelectedIndex(int index)
	{
		this.selectedIndex = index;
		notifyDataSetChanged();
	}

	/**
	 * Appends ".amr", so the caller passes the bare name: renameItem(2, "memo") stores "memo.amr".
	 */
	public final void renameItem(int index, String newName)
	{
		this.items.set(index, newName + ".amr");
		notifyDataSetChanged();
	}

	public final void addItem(String item)
	{
		this.items.add(item);
		notifyDataSetChanged();
	}

	public final void removeItem(int index)
	{
		this.items.remove(index);
		notifyDataSetChanged();
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int index)
	{
		return this.items.get(index);
	}

	public final long getItemId(int index)
	{
		// Ids are positions, so an item's id shifts when an earlier item is removed.
		return index;
	}

	public final View getView(int position, View convertView,
			ViewGroup viewGroup)
	{
		
		View view = convertView;

		// Each new row keeps its TextView in the view tag. Recycled rows skip inflation and the
		// lookup.
		if (view == null)
		{
			view = LayoutInflater.from(this.context).inflate(R.layout.item2,
					null);
			this.titleView = ((TextView) view.findViewById(R.id.msgTxtView2));
			view.setTag(this.titleView);
		}

		// The background is set in both branches because a recycled view would otherwise keep the
		// previous row's highlight.
		if (this.selectedIndex == position)
		{
			view.setBackgroundResource(R.drawable.bg);
		} else
		{
			view.setBackgroundColor(-1);
		}
		TextView textView = (TextView) view.getTag();
		textView.setText(this.items.get(position));

		return view;
	}
}
