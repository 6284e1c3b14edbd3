package com.renlafen.clock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.alarmclock.ClockSetValue;
import com.renlafen.common.AppState;

import java.util.Arrays;
import java.util.Locale;

/**
 * Clock display options: seconds, 24-hour time, week row, first day of week, date and lunar date.
 * Leaving returns result code 21 to Clock.
 */
public class ClockSet extends Activity {
	ClockSetValue config;
	ClockSetAdapter firstDayAdapter;

	/**
	 * Static so that ClockSetAdapter can refit it; reassigned on every onCreate and cleared in
	 * onDestroy.
	 */
	private static CornerListView optionList;

	/**
	 * Recomputes the option list height after its rows change. It needs onCreate to have run
	 * first.
	 */
	public static void updateClockList() {
		CommonUtils.setListViewHeight(optionList);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.clock_one_item);
		SharedPreferences prefs = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE);
		// Same keys and defaults as Clock.onCreate: a missing key leaves the option on.
		config = new ClockSetValue();
		config.viewss = prefs.getBoolean("viewss", true);
		config.quortclork = prefs.getBoolean("fulltime", true);
		config.viewDeak = prefs.getBoolean("week", true);
		// firstsun true gives firstday 1 (Sunday), and false gives 0 (Monday).
		if (prefs.getBoolean("firstsun", true)) {
			config.firstday = 1;
		} else {
			config.firstday = 0;
		}
		config.viewDate = prefs.getBoolean("viewdata", true);
		config.viewRL = prefs.getBoolean("viewrl", true);

		String labels[] = { getString(R.string.deskclock_description_4), getString(R.string.deskclock_description_5),
				getString(R.string.deskclock_description_6), getString(R.string.deskclock_description_7),
				getString(R.string.deskclock_description_8), getString(R.string.deskclock_description_9) };
		// Choice 0 is Monday and choice 1 is Sunday, the order FirstDayChoiceListener reads.
		String firstDays[] = { getString(R.string.monday), getString(R.string.sunday) };
		// The same row counts as the listeners pick: three rows with the week row off, six when
		// the date is shown and the lunar row applies (weiboPosting or TW), five otherwise.
		int rows;
		if (!AppState.alarmRepeat) {
			rows = 3;
		} else if (AppState.shakeToDismiss
				&& (AppState.weiboPosting || Locale.getDefault().getCountry().equals("TW"))) {
			rows = 6;
		} else {
			rows = 5;
		}
		Button closeButton = (Button) findViewById(R.id.back_clock_set);
		closeButton.setOnClickListener(new ClockSetCloseListener(this));
		optionList = (CornerListView) findViewById(R.id.lv_clockswitch_options);
		firstDayAdapter = new ClockSetAdapter(this, Arrays.copyOf(labels, rows), config);
		optionList.setAdapter(firstDayAdapter);
		optionList.setOnItemClickListener(new FirstDayItemListener(this, firstDays));
		CommonUtils.setListViewHeight(optionList);
	}

	/**
	 * Back leaves the same way as the close button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(21);
			finish();
			overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (optionList == findViewById(R.id.lv_clockswitch_options)) {
			optionList = null;
		}
		super.onDestroy();
	}
}
