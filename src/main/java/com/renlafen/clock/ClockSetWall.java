/*
 * Shows the wallpaper settings list. onCreate reads "scbgtime" (default 2) and "wallshow" (default
 * 0) from the "com_renlafen_glob" preferences. It builds a WallpaperOptionAdapter with four rows
 * when AppState.showWeatherEnabled is set and one row otherwise. Row taps go to
 * WallOptionItemClickListener, which receives the scroll-time and weather-show labels. The list
 * view is also held in a static field so refreshList can resize it from elsewhere while an
 * instance is alive.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

public class ClockSetWall extends Activity {
	private Button backButton;
	private RelativeLayout rootLayout;
	private TextView titleText;
	int wallShow = 0;

	/**
	 * Works through the static wallList, which is assigned only in onCreate and cleared in
	 * onDestroy, so it is null while no instance is alive.
	 */
	public static void refreshList() {
		if (wallList != null) {
			CommonUtils.setListViewHeight(wallList);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Request code 22 matches the result this screen and ClockSetWallpaper set on back. Any
		// result code is accepted, and -1 clears the adapter's selected row.
		if (requestCode == 22) {
			wallAdapter.setSelectedUnit(-1);
		}
	}

	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.clock_set_wall);
		prefs = getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
		String[] wallTypeArray = { getResources().getString(R.string.wall_title),
				getResources().getString(R.string.wall_title1),
				getResources().getString(R.string.wall_title2),
				getResources().getString(R.string.batter_shape_choose) };
		String[] wallTypeStaticArray = { getResources().getString(
				R.string.wall_title) };
		String[] timeStrings = {
				getString(R.string.clock_wall_times_scroll_bottom),
				getString(R.string.clock_wall_times_scroll_right),
				getString(R.string.clock_wall_times_scroll_left),
				getString(R.string.clock_wall_times_stay_5s),
				getString(R.string.clock_wall_times_stay_15s),
				getString(R.string.clock_wall_times_none), };
		String[] wallShowStrings = {
				getResources().getString(R.string.wall_show_weather_true),
				getResources().getString(R.string.wall_show_weather_false) };
		rootLayout = (RelativeLayout) findViewById(R.id.wallLayout);
		titleText = (TextView) findViewById(R.id.title_label1);
		backButton = (Button) findViewById(R.id.back_btn1);
		backButton.setOnClickListener(new WallCancelClickListener(this));
		wallList = (CornerListView) findViewById(R.id.settings_cornerlist);
		// Defaults of 2 and 0 apply until a value has been saved under these keys.
		scrollBgTime = prefs.getInt("scbgtime", 2);
		wallShow = prefs.getInt("wallshow", 0);
		if (AppState.showWeatherEnabled) {
			wallAdapter = new WallpaperOptionAdapter(this, wallTypeArray,
					AppState.showWeatherEnabled, scrollBgTime, wallShow);
		} else {
			wallAdapter = new WallpaperOptionAdapter(this, wallTypeStaticArray,
					AppState.showWeatherEnabled, scrollBgTime, wallShow);
		}
		wallList.setAdapter(wallAdapter);
		wallList.setOnItemClickListener(new WallOptionItemClickListener(this,
				timeStrings, wallShowStrings));
		// Called after setAdapter so the height is computed from the rows the adapter supplies.
		CommonUtils.setListViewHeight(wallList);
	}

	private static CornerListView wallList;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The result is set before finish so the caller's onActivityResult receives 22.
			this.setResult(22);
			finish();
			super.overridePendingTransition(R.anim.zoomout, R.anim.zoomin);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	WallpaperOptionAdapter wallAdapter;
	int scrollBgTime;

	@Override
	public void onResume() {
		super.onResume();
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootLayout.setBackgroundColor(getResources().getColor(
					R.color.default_background_color));
			backButton.setBackgroundDrawable(null);
			backButton.setTextAppearance(this, R.style.list_header_text);
			backButton.setTextColor(Color.BLACK);
			backButton.setTextSize(18);
			titleText.setTextColor(Color.BLACK);
		} else {
			rootLayout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.adark_bg_01));
			backButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.dark_top_back));
			backButton.setTextColor(Color.WHITE);
			backButton.setTextSize(15);
			titleText.setTextColor(Color.WHITE);
			titleText.setTextSize(20);
		}
	}

	@Override
	protected void onDestroy() {
		// The static field is cleared only while it still points to this instance's list. A newer
		// instance that has already stored its own list is therefore not cut off when an older one
		// is destroyed.
		if (wallList == findViewById(R.id.settings_cornerlist)) {
			wallList = null;
		}
		super.onDestroy();
	}

}
