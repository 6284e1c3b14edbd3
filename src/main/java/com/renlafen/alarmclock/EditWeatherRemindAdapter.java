/*
 * Supplies weather-reminder setting rows, one per entry of a title array, all using one layout.
 * Row 0 shows the reminder time as HH:mm and row 1 shows the city; both hide the seek bar, the
 * extra text and the on/off frames. Each time row 0 is bound, the time is read from the
 * "com_renlafen_glob" preferences under "weremindcur", falling back to 08:30 today. upTwoItem
 * replaces the second title and redraws the list.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EditWeatherRemindAdapter extends BaseAdapter {

	private String[] item;
	private Context context;
	/**
	 * Overwritten every time row 0 is bound, so the value passed to the constructor only lasts
	 * until that first bind.
	 */
	private long time;
	ClockRemindSetParam clockRemindParam;
	String city;
	SharedPreferences settings;

	public EditWeatherRemindAdapter(Context context, String[] item,
			ClockRemindSetParam clockRemindParam2, long time, String city) {
		this.context = context;
		this.item = item;
		this.time = time;
		clockRemindParam = clockRemindParam2;
		this.city = city;
		settings = context.getSharedPreferences("com_renlafen_glob",
				Context.MODE_PRIVATE);
	}

	public ClockRemindSetParam getClockParam() {
		return clockRemindParam;
	}

	/**
	 * 24-hour format in the device's default time zone, so 8:05 pm is shown as 20:05.
	 */
	private final SimpleDateFormat TIMES24_Format = new SimpleDateFormat(
			"HH:mm");

	@Override
	public int getCount() {
		return item.length;
	}

	@Override
	public Object getItem(int arg0) {
		return item[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int arg0, View arg1, ViewGroup arg2) {
		EditWeatherRemindAdapter$ViewEditWeaHolder holder;
		// A null convertView means a fresh row: inflate it and build the holder; otherwise reuse
		// the holder stored in the tag.
		if (arg1 == null) {
			holder = new EditWeatherRemindAdapter$ViewEditWeaHolder(this);
			arg1 = LayoutInflater.from(context).inflate(
					R.layout.item_list_with_prompt1, null);
			holder.text = (TextView) arg1.findViewById(R.id.title);
			holder.img = (ImageView) arg1
					.findViewById(R.id.image_edit_weather_city);
			holder.that = (TextView) arg1.findViewById(R.id.that);
			holder.texttv = (TextView) arg1.findViewById(R.id.texttv);
			holder.seekbar = (SeekBar) arg1
					.findViewById(R.id.volume_seekbar_Remind);
			holder.seekbar.setEnabled(true);
			holder.floff = (FrameLayout) arg1.findViewById(R.id.frameLayout3);
			holder.flon = (FrameLayout) arg1.findViewById(R.id.frameLayout2);
			arg1.setTag(holder);
		} else {
			holder = (EditWeatherRemindAdapter$ViewEditWeaHolder) arg1.getTag();
		}
		holder.text.setText(item[arg0]);
		if (arg0 == 0) {
			time = settings.getLong("weremindcur", 0);
			// getLong returns the default 0 when the key is missing, and that case is handled
			// here.
			if (time == 0) {
				// No saved reminder time: default to 08:30 today
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(System.currentTimeMillis());
				c.set(Calendar.HOUR_OF_DAY, 8);
				c.set(Calendar.MINUTE, 30);
				// Seconds are zeroed but milliseconds keep the current value; "HH:mm" ignores
				// both.
				c.set(Calendar.SECOND, 0);
				time = c.getTimeInMillis();
			}
			holder.texttv.setText(TIMES24_Format.format(time));
			holder.img.setVisibility(View.VISIBLE);
			holder.that.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		} else if (arg0 == 1) {
			holder.texttv.setText(city);
			holder.img.setVisibility(View.VISIBLE);
			holder.that.setVisibility(View.GONE);
			holder.seekbar.setVisibility(View.GONE);
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.GONE);
		}
		return arg1;
	}

	/**
	 * Writes into the array the caller passed in, because the constructor keeps that reference; an
	 * array with fewer than two entries throws ArrayIndexOutOfBoundsException.
	 */
	public void upTwoItem(String update) {
		item[1] = update;
		notifyDataSetChanged();
	}

}
