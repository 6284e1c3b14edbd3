/*
 * Holds the three image views of one ItemListAdapter row. It also offers a helper that sets a
 * ListView's height to the summed height of all its rows plus dividers, so every row fits.
 */
package com.renlafen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewHolder
{
	public ImageView badge;
	public ImageView thumbnail;
	public ImageView checkBox;
	
	public static void fitHeightToChildren(final ListView listView)
	{
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null)
		{
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++)
			{
				// Each row is built through getView, and measure(0, 0) passes unspecified measure
				// specs, so the row reports its natural height; dividers are added between each
				// pair of rows.
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
				listItem.getMeasuredWidth();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}
}
