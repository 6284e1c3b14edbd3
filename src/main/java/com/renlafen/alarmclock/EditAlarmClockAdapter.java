/*
 * Binds a six-row settings list for one alarm from a shared ClockSetParam, choosing the content by
 * row position: time, repeat days, bell, snooze choice, volume and text name. The Refsh methods
 * write one field into that same object and redraw, and getClockParam hands back the very object
 * the constructor received, so callers read the edits there. The volume row attaches a
 * SeekBarListener that writes user changes into clcokparam.voLume and AppState.cacheVersion.
 * Positions past 5 get only their title text.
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

import com.renlafen.common.AppState;

import java.text.SimpleDateFormat;

public class EditAlarmClockAdapter extends BaseAdapter{
	/**
	 * HH:mm gives 24-hour time; DateFormat formats a Long as epoch milliseconds in the default
	 * time zone, so an alarm at 7:05 pm shows 19:05.
	 */
	private final SimpleDateFormat TIMES24_Format = new SimpleDateFormat("HH:mm");
	private String[] item;
	private Context context;
	/**
	 * Shared with the caller and with SeekBarListener, so edits made here show up in the caller's
	 * object.
	 */
	ClockSetParam clcokparam;
	/**
	 * Indexed by day number 0..6, with 0 as Monday (the repeat dialog's order), when building
	 * multi-day repeat text.
	 */
	int[] titles = new int[] { R.string.monday, R.string.tuesday,
			R.string.wednesday, R.string.thursday, R.string.friday,
			R.string.saturday, R.string.sunday };
	/**
	 * Indexed by isSleepTime in row 3, so that field must stay within 0..5.
	 */
	int[] sleeps = new int[]{R.string.sleep_cu,R.string.sleep_5,
			R.string.sleep_10,R.string.sleep_15,R.string.sleep_20,R.string.sleep_25};
	
	public EditAlarmClockAdapter(Context context,String[] item,ClockSetParam param) {
		this.context = context;
		this.item = item;
		this.clcokparam = param;
	}
	
	/**
	 * Each Refsh method changes clcokparam in place, so the new value is already in the object
	 * getClockParam returns.
	 */
	public void RefshBell(String name){
		this.clcokparam.bellName = name;
		notifyDataSetChanged();
	}
	
	public void RefshName(String name){
		this.clcokparam.txtString = name;
		notifyDataSetChanged();
	}
	
	/**
	 * Expects day numbers 0..6 as read by the repeat row; null or an empty array shows the no_set
	 * text.
	 */
	public void RefshReclcok(int[] is){
		this.clcokparam.isReClock = is;
		notifyDataSetChanged();
	}
	
	public void RefshSleepTime(int is){
		this.clcokparam.isSleepTime = is;
		notifyDataSetChanged();
	}
	
	public ClockSetParam getClockParam(){
		return clcokparam;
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
		ViewEditClockHolder holder = null;
		// Child views are found once per inflated row and kept in the tag for reuse.
		if (convertView == null) {
			holder = new ViewEditClockHolder(this);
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
			holder = (ViewEditClockHolder)convertView.getTag();
		}
		
		holder.text.setText(item[position]);
		
		// Each branch sets every optional view's visibility, because a recycled row may come from
		// another position.
		if(position == 0){
			if(clcokparam.timeString != null){
				String shijian = TIMES24_Format.format(clcokparam.timeString);
				holder.texttv.setText(shijian);
			}
			holder.img.setVisibility(View.VISIBLE);
			holder.that.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		}else if(position == 1){
			String str = "";
			// Null or empty means no repeat. One entry names a single day, 0 Monday .. 6 Sunday.
			// Exactly seven means every day; any other count joins day names with commas.
			if(clcokparam.isReClock != null && clcokparam.isReClock.length != 0){
				if(clcokparam.isReClock.length == 1){
					switch(clcokparam.isReClock[0]){
					case 0:
						holder.texttv.setText(R.string.every_monday);
						break;
					case 1:
						holder.texttv.setText(R.string.every_tuesday);
						break;
					case 2:
						holder.texttv.setText(R.string.every_wednesday);
						break;
					case 3:
						holder.texttv.setText(R.string.every_thursday);
						break;
					case 4:
						holder.texttv.setText(R.string.every_friday);
						break;
					case 5:
						holder.texttv.setText(R.string.every_saturday);
						break;
					case 6:
						holder.texttv.setText(R.string.every_sunday);
						break;	
					}
				}
				else if(clcokparam.isReClock.length == 7){
					str = context.getString(R.string.everyday);
					holder.texttv.setText(str);
				}else{
					for (int i = 0; i < clcokparam.isReClock.length; i++) {
						// Example: {0,2,4} appends the strings for titles[0], titles[2] and
						// titles[4], each followed by a comma, such as Monday,Wednesday,Friday,
						// plus a trailing comma.
						str += context.getString(titles[clcokparam.isReClock[i]])+ ",";
					}
					// Drops the trailing comma; this branch runs only with 2 to 6 or more than 7
					// entries, so at least one comma is always present.
					str = str.substring(0, str.length() - 1);
					holder.texttv.setText(str);
				}
			}else{
				holder.texttv.setText(R.string.no_set);
			}
			holder.img.setVisibility(View.VISIBLE);
			holder.that.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		}else if(position == 2){
			if(clcokparam.bellName != null && clcokparam.bellName.length() != 0){
				holder.texttv.setText(clcokparam.bellName);
			}else{
				holder.texttv.setText(R.string.setting_bell);
			}
			holder.img.setVisibility(View.VISIBLE);
			holder.that.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		}else if(position == 3){
			holder.texttv.setText(sleeps[clcokparam.isSleepTime]);
			holder.img.setVisibility(View.VISIBLE);
			holder.that.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		}else if(position == 4){
			// The volume row shows only the seek bar; its value text is cleared and the image
			// hidden.
			holder.seekbar.setVisibility(View.VISIBLE);
			// A setProgress callback has fromUser false, so no listener writes this value back
			// into the param.
			holder.seekbar.setProgress(clcokparam.voLume);
			// Copies the stored volume into AppState.cacheVersion on every bind, just as
			// SeekBarListener does on user moves.
			AppState.cacheVersion = clcokparam.voLume;
			// A new listener on each bind ties the reused seek bar to this adapter's current
			// clcokparam.
			holder.seekbar.setOnSeekBarChangeListener(new SeekBarListener(this));
			holder.texttv.setText("");
			holder.img.setVisibility(View.GONE);
			holder.that.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		}else if(position == 5){
			holder.texttv.setText(clcokparam.txtString);
			holder.img.setVisibility(View.VISIBLE);
			holder.that.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
}
