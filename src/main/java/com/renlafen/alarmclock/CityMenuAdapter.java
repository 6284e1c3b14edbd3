/*
 * Backs a list whose rows each show one string from a fixed array, and only the row at sel also
 * shows an extra value string. Each row is inflated once and then reused through a
 * ViewEditWeaHolder stored as the view's tag. Every bind shows the toImg image and hides the two
 * frame layouts, the seek bar and the right-hand text. Callers move the value or change its text
 * through getPosi or getCity, and each call redraws the visible rows.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class CityMenuAdapter extends BaseAdapter {
	
	/**
	 * Value text shown only on the row at sel; getCity replaces it.
	 */
	String citychString = "";
	
	private String[] item;
	private Context context;
	/**
	 * Index of the row that shows the value; any value outside 0..getCount()-1, such as -1, leaves
	 * every row without it.
	 */
	int sel;
	
	public CityMenuAdapter(Context context,String[] item,String citychString,int sel) {
		this.item = item;
		this.context = context;
		this.citychString = citychString;
		this.sel = sel;
	}
	
	/**
	 * Replaces both the value text and its row, then notifies the list so getView rebinds; e.g.
	 * getCity(text, 2) shows text on the third row only.
	 */
	public void getCity(String citychString,int sel){
		this.citychString = citychString;
		this.sel = sel;
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return item.length;
	}

	public Object getItem(int position) {
		return item[position];
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Moves the value to another row and keeps its current text.
	 */
	public void getPosi(int sel){
		this.sel = sel;
		notifyDataSetChanged();
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewEditWeaHolder holder = null;
		// Child views are looked up only when a row is first inflated; recycled rows read them
		// back from the tag.
		if (convertView == null) {
			holder = new ViewEditWeaHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.edit_alarmclock_menu_item, null);
			holder.text = (TextView)convertView.findViewById(R.id.name);
			holder.img = (ImageView)convertView.findViewById(R.id.toImg);
			holder.that = (TextView)convertView.findViewById(R.id.edfRight);
			holder.texttv = (TextView)convertView.findViewById(R.id.name_value);
			holder.seekbar = (SeekBar)convertView.findViewById(R.id.volumeSet);
			holder.seekbar.setEnabled(true);
			holder.floff = (FrameLayout)convertView.findViewById(R.id.mon_off);
			holder.flon = (FrameLayout)convertView.findViewById(R.id.tom_on);
			convertView.setTag(holder);
		}else{
			holder = (ViewEditWeaHolder)convertView.getTag();
		}
		
		// Every bind sets all visibilities again, because a recycled row may have been the sel row
		// before.
		holder.text.setText(item[position]);
		holder.floff.setVisibility(View.GONE);
		holder.flon.setVisibility(View.GONE);
		
		holder.img.setVisibility(View.VISIBLE);
		if (position == sel) {
			holder.texttv.setText(citychString);
			holder.texttv.setVisibility(View.VISIBLE);
		}else {
			holder.texttv.setVisibility(View.GONE);
		}
		holder.seekbar.setVisibility(View.GONE);
		holder.that.setVisibility(View.GONE);
		return convertView;
	}

}
