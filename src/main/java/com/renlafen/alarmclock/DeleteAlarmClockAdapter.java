/*
 * Backs a list of strings whose rows carry a delete button, binding each row's text from the
 * array. Each row is inflated once and reused through a DeleteAlarmClockViewHolder in the view
 * tag. The first row hides its image, texts, seek bar and button. updateItem only asks the list to
 * redraw, since the array is fixed at construction.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class DeleteAlarmClockAdapter extends BaseAdapter {
	
	private String[] item;
	private Context context;
	
	public DeleteAlarmClockAdapter(Context context,String[] item) {
		this.context = context;
		this.item = item;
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
	
	public View getView(int position, View convertView, ViewGroup parent) {
		DeleteAlarmClockViewHolder holder = null;
		// Child lookups happen only when a row is first inflated; later binds read them back from
		// the tag.
		if (convertView == null) {
			holder = new DeleteAlarmClockViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.edit_alarmclock_menu_item, null);
			holder.text = (TextView)convertView.findViewById(R.id.delete_name);
			holder.img = (ImageView)convertView.findViewById(R.id.toImg);
			holder.that = (TextView)convertView.findViewById(R.id.edfRight);
			holder.texttv = (TextView)convertView.findViewById(R.id.name_value);
			holder.seekbar = (SeekBar)convertView.findViewById(R.id.volumeSet);
			holder.button = convertView.findViewById(R.id.delete_button);
			convertView.setTag(holder);
		}else{
			holder = (DeleteAlarmClockViewHolder)convertView.getTag();
		}	
		holder.text.setText(item[position]);
		// Only row 0 has its extra views hidden; nothing here changes their visibility for other
		// rows.
		if(position == 0){
			holder.img.setVisibility(View.GONE);
			holder.that.setVisibility(View.GONE);
			holder.texttv.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.button.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	/**
	 * Redraws the rows from the same array, which stays fixed after construction.
	 */
	public void updateItem(){
		this.notifyDataSetChanged();
	}
}
