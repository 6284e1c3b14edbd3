package com.renlafen.clock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.WallpaperAdapter;
import com.renlafen.bean.MualLocation;
import com.renlafen.bean.MualLocationBean;
import com.renlafen.common.AppState;
import com.renlafen.service.LBSService;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather location: automatic (GPS through LBSService) or a manual city list. The manual list is
 * kept in "mullocation" as MualLocationBean JSON, and the chosen city's name in "cityname".
 * Leaving returns result code 32 to WeatherSet.
 */
public class ClockPosition extends Activity implements View.OnClickListener {
	SharedPreferences prefs;
	/**
	 * The rows of the manual list, in the order cityAdapter shows them.
	 */
	List<MualLocation> cityList = new ArrayList<MualLocation>();
	/**
	 * Last list read back from "mullocation", by onCreate or ManualWeatherClickListener.
	 */
	List<MualLocation> locations;
	WallpaperAdapter cityAdapter;
	CornerListView cityListView;
	EditText cityInput;
	/**
	 * The manual section (city input and list), shown only in manual mode.
	 */
	View gpsStatusView;
	TextView autoLabel;
	TextView manualLabel;

	/**
	 * Redraws the list and saves it with the chosen city's name, so every add, pick and delete is
	 * kept.
	 */
	final void refreshCityList() {
		cityAdapter.setItems(cityList);
		if (cityList.size() > 0) {
			cityListView.setVisibility(View.VISIBLE);
		}
		CommonUtils.setListViewHeight(cityListView);
		MualLocationBean bean = new MualLocationBean();
		bean.setLocations(cityList);
		CommonUtils.putGlobalString(this, "mullocation", bean.toJsonStr());
		CommonUtils.putGlobalString(this, "cityname", AppState.countryName);
	}

	/**
	 * Shows the given list as the manual list; nothing is saved.
	 */
	final void setLocations(List<MualLocation> list) {
		cityList = list;
		cityAdapter.setSelectedIndex(-1);
		cityAdapter.setItems(cityList);
		if (cityList.size() > 0) {
			cityListView.setVisibility(View.VISIBLE);
		} else {
			cityListView.setVisibility(View.GONE);
		}
		CommonUtils.setListViewHeight(cityListView);
	}

	/**
	 * Empties the manual list and saves the empty list.
	 */
	final void clearLocations() {
		cityList.clear();
		cityAdapter.setSelectedIndex(-1);
		refreshCityList();
		cityListView.setVisibility(View.GONE);
	}

	/**
	 * Opens the city search; its pick comes back in onActivityResult with request code 1.
	 */
	final void addCity() {
		Intent intent = new Intent(this, ClockNewAddPosition.class);
		startActivityForResult(intent, 1);
		overridePendingTransition(R.anim.zoom_enter_in, R.anim.zoom_enter_out);
	}

	/**
	 * Starts LBSService, which saves the next location fix.
	 */
	final void updateLatLongCityINfo() {
		startService(new Intent(this, LBSService.class));
	}

	/**
	 * Manual mode needs no location fixes, so LBSService is stopped.
	 */
	final void handleLocationDisable() {
		stopService(new Intent(this, LBSService.class));
	}

	/**
	 * A picked search result (result 1 with "name" and "code") is added unless a city of that name
	 * is already listed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == 1 && data != null) {
			String name = data.getStringExtra("name");
			for (MualLocation location : cityList) {
				if (location.getCityName().equals(name)) {
					return;
				}
			}
			MualLocation location = new MualLocation();
			location.setCityName(name);
			location.setCityCode(data.getStringExtra("code"));
			cityList.add(location);
			cityAdapter.setSelectedIndex(-1);
			refreshCityList();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.position);
		prefs = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE);
		Button backButton = (Button) findViewById(R.id.location_clock_back);
		backButton.setOnClickListener(this);
		Button autoButton = (Button) findViewById(R.id.location_btn_auto);
		autoButton.setOnClickListener(new GpsEnableClickListener(this));
		Button manualButton = (Button) findViewById(R.id.location_btn_mul);
		manualButton.setOnClickListener(new ManualWeatherClickListener(this));
		autoLabel = (TextView) findViewById(R.id.automatic);
		manualLabel = (TextView) findViewById(R.id.manual);
		gpsStatusView = findViewById(R.id.lcation_setter);
		cityInput = (EditText) findViewById(R.id.edit_position);
		Button addButton = (Button) findViewById(R.id.location_manual_add);
		addButton.setOnClickListener(new AddCityClickListener(this));
		Button searchButton = (Button) findViewById(R.id.location_position);
		searchButton.setOnClickListener(new PositionButtonListener(this));
		cityListView = (CornerListView) findViewById(R.id.listlv);
		cityAdapter = new WallpaperAdapter(this);
		// "null" is the sentinel for nothing saved, as in ManualWeatherClickListener.
		String strJson = prefs.getString("mullocation", "null");
		if (!strJson.equals("null")) {
			locations = ((MualLocationBean) new MualLocationBean().initWithJsonStr(strJson)).getLocations();
			if (locations != null) {
				cityList = locations;
			}
		}
		cityAdapter.setItems(cityList);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		cityListView.setOnItemLongClickListener(new CityLongClickListener(this));
		if (cityList.size() <= 0) {
			cityListView.setVisibility(View.GONE);
		}
		CommonUtils.setListViewHeight(cityListView);
		// The mode shown follows AppState.alarmVolumeBoost, loaded from "autoweather".
		if (AppState.alarmVolumeBoost) {
			gpsStatusView.setVisibility(View.GONE);
			autoLabel.setTextColor(Color.BLACK);
			manualLabel.setTextColor(Color.GRAY);
		} else {
			gpsStatusView.setVisibility(View.VISIBLE);
			autoLabel.setTextColor(Color.GRAY);
			manualLabel.setTextColor(Color.BLACK);
		}
	}

	/**
	 * The back button leaves like the back key.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.location_clock_back) {
			close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	private void close() {
		setResult(32);
		finish();
		overridePendingTransition(R.anim.zoomout, R.anim.zoomin);
	}
}
