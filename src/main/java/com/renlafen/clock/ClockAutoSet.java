/*
 * Settings screen for two reminder options. onCreate reads "BatterALTime" (default 2) and
 * "ChargeALTime" (default 0) from the shared preferences, then builds a single-row list for each,
 * with its own adapter and click listener, and fits each list's height. Back sets result code 31,
 * closes the screen and plays the cycle_4/cycle_3 transition, and the action button gets its own
 * close listener. onResume restyles the screen for the current display style.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.adapter.ExtraChoiceAdapter;
import com.renlafen.adapter.WeekStartAdapter;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

public class ClockAutoSet extends Activity {
	private RelativeLayout rootLayout;
	private TextView titleView;
	private Button actionButton;
	private CornerListView optionList = null;
	private SharedPreferences prefs;

	/**
	 * Starts as an empty array so it is never null, and onCreate replaces it with seven labels.
	 */
	String[] barry = new String[] {};
	/**
	 * 电量提起间隔
	 */
	int batteryAlarmTime;

	/**
	 * 充电完成提醒
	 */
	int chargeAlarmTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.clock_set_cpnner);
		// Both arrays hold only the close label, so each list shows exactly one row.
		String batterytimes[] = { (String) getString(R.string.close), };
		String chargetimes[] = { (String) getString(R.string.close), };
		barry = new String[] { getString(R.string.clockarrow_6),
				getString(R.string.clockarrow_8),
				getString(R.string.clockarrow_9),
				getString(R.string.clockarrow_10),
				getString(R.string.clockarrow_11),
				getString(R.string.clockarrow_12),
				getString(R.string.clockarrow_13), };

		prefs = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE);
		// When a key is absent, the battery interval defaults to 2 and the charge reminder to 0.
		batteryAlarmTime = prefs.getInt("BatterALTime", 2);
		chargeAlarmTime = prefs.getInt("ChargeALTime", 0);

		rootLayout = (RelativeLayout) findViewById(R.id.rl_clockset_main);
		titleView = (TextView) findViewById(R.id.tv_clocksetpanner_title);
		actionButton = (Button) findViewById(R.id.btn_clocksetpanner_set);
		actionButton.setOnClickListener(new ClockAutoSetCloseListener(this));

		// optionList first points at the theme list and is later reassigned to the options list,
		// so after onCreate the field refers to the second list.
		optionList = (CornerListView) findViewById(R.id.lv_clockswitch_theme);
		ExtraChoiceAdapter batteryOptionAdapter = new ExtraChoiceAdapter(this,
				batterytimes, batteryAlarmTime);
		optionList.setAdapter(batteryOptionAdapter);
		optionList
				.setOnItemClickListener(new BatteryTimeItemClickListener(this,
						batteryOptionAdapter));
		// Runs after setAdapter, so the list already has its rows when its height is fitted.
		ListHeightHelper.fitListHeight(optionList);
		optionList = (CornerListView) findViewById(R.id.lv_clockswitch_options);
		WeekStartAdapter adp2 = new WeekStartAdapter(this, chargetimes,
				chargeAlarmTime);
		optionList.setAdapter(adp2);
		optionList.setOnItemClickListener(new ChargeTimeItemClickListener(this,
				adp2));
		ListHeightHelper.fitListHeight(optionList);
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		// Key code 4 is KeyEvent.KEYCODE_BACK; back reports result 31 to the caller and closes the
		// screen.
		if (i == 4) {
			setResult(31);
			finish();
			// The transition is set right after finish() so that it applies to this exit.
			ClockAutoSet.super.overridePendingTransition(R.anim.cycle_4,
					R.anim.cycle_3);
			return true;
		} else {
			return super.onKeyDown(i, keyevent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The Standard style uses a flat background colour, a plain button and black text;
		// otherwise the screen uses the bg_main and btn_quit drawables with white text and a 20sp
		// title.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootLayout.setBackgroundColor(getResources()
					.getColor(R.color.main_bg));
			actionButton.setBackgroundDrawable(null);
			actionButton
					.setTextAppearance(this, R.style.list_header_text);
			actionButton.setTextColor(Color.BLACK);
			actionButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			rootLayout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_main));
			actionButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_quit));
			actionButton.setTextColor(Color.WHITE);
			actionButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}
}
