/*
 * Builds a time-picker screen with three wheels: a day wheel with two entries (today, tomorrow),
 * an hour wheel for 0–23 and a cyclic minute wheel for 0–59. The hour and minute wheels start at
 * the current clock time. onCreate does all the wiring. The change and scroll listeners only set
 * the timeScrolled and timeChanged flags, so nothing in this class reads or stores the picked
 * values. The back image starts EditAlarmClock as a new activity instead of finishing this one.
 */
package com.renlafen.alarmclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.sleeptimer.NumericWheelAdapter;
import com.renlafen.wheel.OnWheelChangedListener;
import com.renlafen.wheel.OnWheelScrollListener;
import com.renlafen.sleeptimer.WheelView;

import java.util.Calendar;

public class EditAlarmClockTime extends Activity implements
		View.OnClickListener {
	private ImageView backEditClock;
	private TextView hourstv, minstv;
	private TextView timetv;
	/**
	 * Flags shared by the listeners created in onCreate; timeScrolled stays true from the start of
	 * a finger scroll until it finishes.
	 */
	boolean timeChanged = false;
	boolean timeScrolled = false;
	Calendar c;

	/**
	 * Adds a listener that resets the wheel's label to the given string on every value change;
	 * onCreate calls it for both the minute and hour wheels.
	 */
	private void addChangingListener(final WheelView wheel, final String label) {
		wheel.addChangeListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				wheel.setLabel(label);
			}
		});
	}

	/**
	 * Pads a one-digit number with a leading zero: 7 gives "07" and 12 stays "12"; -5 already has
	 * two characters and is returned as "-5".
	 */
	private String format(int value) {
		String tmp = value + "";
		if (tmp.length() == 1) {
			tmp = "0" + tmp;
		}
		return tmp;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		// Only the back image is handled; clicks from any other view id fall through and do
		// nothing.
		case R.id.back_edit_clock:
			Intent intent = new Intent(this, EditAlarmClock.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_alarm_clock_time);
		backEditClock = (ImageView) findViewById(R.id.back_edit_clock);
		backEditClock.setOnClickListener(this);
		hourstv = (TextView) findViewById(R.id.hours);
		minstv = (TextView) findViewById(R.id.mins);

		WheelView day = (WheelView) findViewById(R.id.day);
		// Index 0 of the day wheel is today and index 1 is tomorrow, both taken from string
		// resources.
		String[] dayss = { getString(R.string.today), getString(R.string.tomorrow) };
		day.setVisibleItems(3);
		day.setAdapter(new CommonUtils<String>(dayss));
		Log.e("dayView~~~~~~~~~~~~~", "dayView ＝" + day);

		WheelView hours = (WheelView) findViewById(R.id.hour);
		hours.setAdapter(new NumericWheelAdapter(0, 23));
		hours.setVisibleItems(5);
		Log.e("hours~~~~~~~~~~~~~", "hours ＝" + hours);

		WheelView mins = (WheelView) findViewById(R.id.min);
		Log.e("mins~~~~~~~~~~~~~", "mins ＝" + mins);
		// The "%02d" format shows minute 5 as "05"; the hour adapter has no format, so hours show
		// without padding.
		mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		// Cyclic, so scrolling past 59 wraps round to 0.
		mins.setCyclic(true);
		Calendar c = Calendar.getInstance();
		// HOUR_OF_DAY gives 0–23, which matches the hour wheel's item indices because its adapter
		// starts at 0; at 15:07, hour item 15 and minute item 7 are selected. The 12-hour HOUR
		// value is only logged.
		int curHours = c.get(Calendar.HOUR_OF_DAY);
		int curHour = c.get(Calendar.HOUR);
		int curMinutes = c.get(Calendar.MINUTE);
		Log.e("c~~~~~~~~~~~~~", "c ＝" + c);
		Log.e("curHours~~~~~~~~~~~~~", "curHours ＝" + curHours);
		Log.e("curHour~~~~~~~~~~~~~", "curHour ＝" + curHour);
		Log.e("curMinutes~~~~~~~~~~~~~", "curMinutes ＝" + curMinutes);
		hours.setCurrentItem(curHours);
		mins.setCurrentItem(curMinutes);

		addChangingListener(mins, "");
		addChangingListener(hours, "");

		// Value changes that happen during a finger scroll are skipped because timeScrolled is
		// true; otherwise timeChanged is set and cleared at once, so it ends up false.
		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!timeScrolled) {
					timeChanged = true;
					timeChanged = false;
				}
			}
		};

		// Wheel scrolled listener
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			// Marks the scroll so that wheelListener ignores the intermediate values while the
			// wheel is being dragged.
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				timeScrolled = false;
				timeChanged = true;
				timeChanged = false;
			}
		};

		hours.addChangeListener(wheelListener);
		mins.addChangeListener(wheelListener);
		hours.addScrollListener(scrollListener);
		mins.addScrollListener(scrollListener);
	}

}
