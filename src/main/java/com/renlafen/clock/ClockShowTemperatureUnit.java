/*
 * Lets the user choose Celsius or Fahrenheit for weather temperatures. onCreate reads
 * "weatherunit" (default 0) from the "com_renlafen_glob" preferences and builds two MualLocation
 * rows whose city-name field carries the unit label. It marks the row matching the stored value
 * and shows both rows through a WallpaperAdapter, and TemperatureUnitItemClickListener handles
 * taps.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;

import com.renlafen.bean.MualLocation;

import java.util.ArrayList;
import java.util.List;

public class ClockShowTemperatureUnit extends Activity {
	private CornerListView cityList = null;
	com.renlafen.adapter.WallpaperAdapter cityAdapter = null;

	/**
	 * Starts a new TabBar and finishes this screen rather than returning to the caller. It is
	 * package-visible and final so listeners in this package can call it.
	 */
	final void returnToTabBar() {
		Intent intent = new Intent(this, TabBar.class);
		startActivity(intent);
		finish();
	}

	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.clock_temp_unit);
		Button backBtn = (Button) findViewById(R.id.back_btn2);
		prefs = getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
		backBtn.setOnClickListener(new TemperatureUnitClickListener(this));
		cityAdapter = new com.renlafen.adapter.WallpaperAdapter(this);
		int weatherUnit = prefs.getInt("weatherunit", 0);
		List<MualLocation> locations = new ArrayList<MualLocation>();
		MualLocation byRoundMinute = new MualLocation();
		byRoundMinute.setCityName(getString(R.string.clock_temp_unit_c));
		// A stored 0 checks the Celsius row and 1 checks Fahrenheit; any other value leaves both
		// unchecked.
		if (weatherUnit == 0)
			byRoundMinute.setIsCheck(1);
		locations.add(byRoundMinute);
		MualLocation by5Miniute = new MualLocation();
		by5Miniute.setCityName(getString(R.string.clock_temp_unit_f));
		if (weatherUnit == 1)
			by5Miniute.setIsCheck(1);
		locations.add(by5Miniute);
		cityAdapter.setItems(locations);
		cityList = (CornerListView) findViewById(R.id.settings_cornerlist);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new TemperatureUnitItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToTabBar();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}
