/*
 * Backs a settings list with a toggle row and a text row for sending to weibo. The item array
 * supplies the row titles, and flag decides two things: which of the two toggle frames shows, and
 * whether row 1 shows weiboString and its image. A click on a frame flips the stored preference,
 * AppState.weiboSendEnabled and flag, and tells EditAlarmClock through ChangeSate. It then swaps
 * item for the two-row onweibo or one-row offweibo array through updateItem, which redraws and
 * calls EditAlarmClock.updateWeiboList.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

import java.util.Locale;

public class WeiboEditAdapter extends BaseAdapter {
	
	private String[] item;
	Context context;
	boolean flag = true;
	String weiboString = "";
	Locale locale = Locale.getDefault();
	
	String[] onweibo;
	String[] offweibo;
	
	public WeiboEditAdapter(Context context, String[] item,
			boolean flag, String weiboString) {
		this.context = context;
		this.item = item;
		this.flag = flag;
		this.weiboString = weiboString;
		Resources resources = context.getResources();
		// The enabled list has two rows, the toggle and the goto row; the disabled list keeps only
		// the toggle row, so row 1 disappears.
		onweibo = new String[]{resources.getString(R.string.weiboenable), resources.getString(R.string.weibogoto)};
		offweibo = new String[]{resources.getString(R.string.weiboenable)};
	}
	
/**
 * Replaces the text for row 1, which only shows it while flag is true.
 */
public void UpdateWeibo(String str)	{
		
		weiboString = str;
		
		notifyDataSetChanged();
		
	}

	@Override
	public int getCount() {
		return item.length;
	}

	@Override
	public Object getItem(int position) {
		return item[position];
	}

	

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		WeiboViewHolder viewHolder = new WeiboViewHolder();
		// Inflates a new row on every call instead of reusing convertView, so each row gets fresh
		// listeners and visibility.
		convertView = LayoutInflater.from(context).inflate(R.layout.weiboedit, null);
		viewHolder.text = (TextView) convertView.findViewById(R.id.text);
		viewHolder.texttv = (TextView) convertView.findViewById(R.id.texttv);
		viewHolder.text1 = (TextView) convertView.findViewById(R.id.text1);
		viewHolder.text2 = (TextView) convertView.findViewById(R.id.text2);
		viewHolder.that = (TextView) convertView.findViewById(R.id.textthattemp);
		viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
		
		viewHolder.floff = (FrameLayout) convertView.findViewById(R.id.checkbox1);
		viewHolder.floff.setOnClickListener(offClickListener);
		// The frame's id is replaced by the row position and its tag holds the holder, so the
		// shared click listeners can reach both frames of the clicked row.
		viewHolder.floff.setId(position);
		viewHolder.floff.setTag(viewHolder);
		
		viewHolder.flon = (FrameLayout) convertView.findViewById(R.id.checkbox2);
		viewHolder.flon.setOnClickListener(onclickListener);
		viewHolder.flon.setId(position);
		viewHolder.flon.setTag(viewHolder);
		
		convertView.setTag(viewHolder);
		
		viewHolder.text.setText(item[position]);
				
		// Only positions 0 and 1 are styled here; a row at position 2 or higher keeps the layout's
		// default visibility.
		if (position == 0)	{
			if (flag)	{
				viewHolder.floff.setVisibility(View.GONE);
				viewHolder.flon.setVisibility(View.VISIBLE);
			}
			else {
				viewHolder.floff.setVisibility(View.VISIBLE);
				viewHolder.flon.setVisibility(View.GONE);
			}
			
			
			viewHolder.texttv.setVisibility(View.GONE);
			viewHolder.texttv.setVisibility(View.VISIBLE);
			
			viewHolder.img.setVisibility(View.GONE);
			
			viewHolder.that.setVisibility(View.GONE);
			
			viewHolder.text1.setVisibility(View.GONE);
			viewHolder.text2.setVisibility(View.GONE);
			
		}
		else if (position == 1)	{
			
			if (flag)	{
				viewHolder.texttv.setVisibility(View.VISIBLE);
				viewHolder.texttv.setText(weiboString);
				viewHolder.img.setVisibility(View.VISIBLE);
			}
			else	{
				viewHolder.texttv.setVisibility(View.GONE);
				viewHolder.img.setVisibility(View.GONE);
			}
				
			
			viewHolder.floff.setVisibility(View.GONE);
			viewHolder.flon.setVisibility(View.GONE);
			
			viewHolder.text1.setVisibility(View.GONE);
			viewHolder.text2.setVisibility(View.GONE);
			
			viewHolder.that.setVisibility(View.GONE);

		}
		
		return convertView;
	}

	/**
	 * Attached to checkbox2, which shows while sending is on, so a click turns sending off. flag
	 * must change before updateItem, because getView reads flag during the redraw that updateItem
	 * requests.
	 */
	View.OnClickListener onclickListener = new View.OnClickListener()	{

		@Override
		public void onClick(View v) {
			WeiboViewHolder holder = (WeiboViewHolder) v.getTag();
			holder.floff.setVisibility(View.VISIBLE);
			holder.flon.setVisibility(View.GONE);
			
			CommonUtils.putGlobalBoolean(context, AppState.weiboSendKey, false);
	        AppState.weiboSendEnabled = false;
			
			flag = false;
						
			EditAlarmClock.ChangeSate(false);
				
			// Shrinks the list to offweibo's single row, which drops the text row.
			updateItem(offweibo);
				
			
		}
		
	};
	
	/**
	 * Attached to checkbox1, which shows while sending is off; a click turns sending on and
	 * restores the two-row list. When AppState.weiboLoggedIn is false it also shows a login hint.
	 */
	View.OnClickListener offClickListener = new View.OnClickListener()	{

		@Override
		public void onClick(View v) {

			WeiboViewHolder holder = (WeiboViewHolder) v.getTag();
			
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.VISIBLE);
			
			CommonUtils.putGlobalBoolean(context, AppState.weiboSendKey, true);
	        AppState.weiboSendEnabled = true;
			
			flag = true;
			
			EditAlarmClock.ChangeSate(true);
			
			if (AppState.weiboSendEnabled)	{			
				updateItem(onweibo);
			}
			
			if(AppState.weiboLoggedIn == false)	{
				Toast.makeText(context, R.string.weibologin, Toast.LENGTH_LONG).show();
		}
		}
		
	};
	
	
	/**
	 * Replaces the row titles as a whole, so getCount follows the new array length, for example
	 * from 2 to 1 when switching to offweibo.
	 */
	public void updateItem(String[] str)	{
		item = str;
		notifyDataSetChanged();
		EditAlarmClock.updateWeiboList();
		
	}

	public class WeiboViewHolder	{
		
		FrameLayout floff;
		FrameLayout flon;
		
		TextView text;
		TextView text1;
		TextView text2;
		TextView that;
		
		TextView texttv;
		
		ImageView img;
		
	}
}
