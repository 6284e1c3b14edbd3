package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.bean.ColorBean;
import com.renlafen.clock.R;

import java.util.List;

/**
 * Colour list of ClockStyle. Each row shows a colour name, and only the selected row shows its
 * check mark. The first selection is the first bean whose ischeck is 1, or none.
 */
public final class ColorListAdapter extends BaseAdapter
{
	private Context context;
	private List<ColorBean> colors;
	private int selectedIndex = -1;

	public ColorListAdapter(Context context, List<ColorBean> colors)
	{
		this.context = context;
		this.colors = colors;
		for (int i = 0; i < colors.size(); i++)
		{
			if (colors.get(i).getIsCheck() == 1)
			{
				selectedIndex = i;
				break;
			}
		}
	}

	/**
	 * -1 clears the check mark from every row.
	 */
	public final void setSelectedIndex(int index)
	{
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
		return colors.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return colors.get(position);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.color_item, null);
		TextView title = (TextView) convertView.findViewById(R.id.color_title);
		ImageView check = (ImageView) convertView.findViewById(R.id.color_image);
		title.setText(colors.get(position).getColorName());
		if (position == selectedIndex)
			check.setVisibility(View.VISIBLE);
		else
			check.setVisibility(View.INVISIBLE);
		return convertView;
	}
}
