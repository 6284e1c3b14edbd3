/*
 * Backs a list whose rows pair a title from a fixed array with one shared value string shown on
 * every row. Each row is built once and reused through a ViewCscontentHolder tag. RefshContent
 * swaps the shared value and setSelect changes the selection mode, and both redraw the list.
 * selectIndex is compared only with -1, so every row shows or hides the select image at the same
 * time.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CscontentAdapter extends BaseAdapter {
	private String[] titleStrings;
	private int selectIndex = 0;
	private Context context;
	/**
	 * The same text is placed on every row.
	 */
	private String clcokparam;
	public static ClockSetParam clockParam;
	public CscontentAdapter(Context context, String[] titleStrings,String clcokparam,int selectIndex) {
		this.context = context;
		this.clcokparam = clcokparam;
		this.selectIndex = selectIndex;
		this.titleStrings = titleStrings;
	}
	
	/**
	 * Updates the shared value for all rows and redraws.
	 */
	public void RefshContent(String clcokparam){
		this.clcokparam = clcokparam;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return titleStrings.length;
	}

	@Override
	public Object getItem(int position) {
		return titleStrings[position];
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewCscontentHolder holder = null;
		if (convertView == null) {
			holder = new ViewCscontentHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.setting_alarmclock_item, null);
			holder.starttext = (TextView) convertView.findViewById(R.id.name);
			holder.contenttext = (TextView) convertView.findViewById(R.id.name_value);
			holder.cotext = (TextView) convertView.findViewById(R.id.name_value_value);
			holder.select = (ImageView) convertView.findViewById(R.id.sltet); 
			convertView.setTag(holder);
		}else {
			holder = (ViewCscontentHolder)convertView.getTag();
		}
		
		// Set on every bind because a recycled view keeps its previous text.
		holder.contenttext.setText(clcokparam);
		holder.cotext.setVisibility(View.GONE);
		holder.starttext.setVisibility(View.VISIBLE);
		holder.starttext.setText(titleStrings[position]);
		// -1 shows the select image and padding text on every row; any other index hides the image
		// and empties the text.
		if (selectIndex == -1) {
			holder.cotext.setVisibility(View.VISIBLE);
			holder.cotext.setText("   ");
			holder.select.setVisibility(View.VISIBLE);
		}else {
			holder.cotext.setVisibility(View.VISIBLE);
			holder.cotext.setText("");
			holder.select.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Stores the index and redraws; the rows depend only on whether it equals -1.
	 */
	public void setSelect(int index) {
		this.selectIndex = index;
		notifyDataSetChanged();
	}

}
