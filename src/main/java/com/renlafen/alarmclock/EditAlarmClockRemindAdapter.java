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

import java.text.SimpleDateFormat;

/**
 * Bedtime reminder list of AlarmClockRemind. Row 0 shows the reminder time and row 1 the reminder
 * label as its title. The shared row layout's switches and seek bar are hidden.
 */
public class EditAlarmClockRemindAdapter extends BaseAdapter {

	private String[] item;
	private Context context;
	ClockRemindSetParam clockRemindParam;

	private final SimpleDateFormat TIMES24_Format = new SimpleDateFormat(
			"HH:mm");

	public EditAlarmClockRemindAdapter(Context context, String[] item,
			ClockRemindSetParam clockRemindParam2, long time) {
		this.context = context;
		this.item = item;
		clockRemindParam = clockRemindParam2;
	}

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
		ViewEditClockHolder holder;
		if (arg1 == null) {
			holder = new ViewEditClockHolder();
			arg1 = LayoutInflater.from(context).inflate(
					R.layout.item_list_with_prompt1, null);
			holder.text = (TextView) arg1.findViewById(R.id.title);
			holder.img = (ImageView) arg1
					.findViewById(R.id.image_edit_weather_city);
			holder.that = (TextView) arg1.findViewById(R.id.that);
			holder.texttv = (TextView) arg1.findViewById(R.id.texttv);
			holder.seekbar = (SeekBar) arg1
					.findViewById(R.id.volume_seekbar_Remind);
			holder.floff = (FrameLayout) arg1.findViewById(R.id.frameLayout3);
			holder.flon = (FrameLayout) arg1.findViewById(R.id.frameLayout2);
			arg1.setTag(holder);
		} else {
			holder = (ViewEditClockHolder) arg1.getTag();
		}
		holder.text.setText(item[arg0]);
		if (arg0 == 0) {
			// AlarmClockRemind starts timeString at the stored time and updates it when a time
			// is picked, so a redraw keeps showing the picked time.
			holder.texttv.setText(TIMES24_Format.format(clockRemindParam.timeString));
		} else {
			holder.texttv.setText("");
		}
		holder.img.setVisibility(View.VISIBLE);
		holder.that.setVisibility(View.GONE);
		holder.seekbar.setVisibility(View.GONE);
		holder.floff.setVisibility(View.GONE);
		holder.flon.setVisibility(View.GONE);
		return arg1;
	}

	/**
	 * Replaces the second row's title, the reminder label, and redraws.
	 */
	public void upTwoItem(String update) {
		item[1] = update;
		notifyDataSetChanged();
	}

	public class ViewEditClockHolder {
		TextView text;
		ImageView img;
		TextView that;
		TextView texttv;
		SeekBar seekbar;
		FrameLayout floff;
		FrameLayout flon;
	}
}
