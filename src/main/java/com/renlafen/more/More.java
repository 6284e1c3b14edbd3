/*
 * Settings screen with five rounded lists: battery options, charge options, skin, tools, and a
 * hidden app-center entry. onCreate reads four saved ints from the "com_renlafen_glob" preferences
 * and builds localized label arrays. It wires each list to its adapter and to a click listener
 * constructed with this activity, then fits the list's height. onResume restyles the background,
 * header button and title from AppState.displayStyle on every return. The back path in onKeyDown
 * finishes with the same exit animations that AppCenter uses.
 */
package com.renlafen.more;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renlafen.clock.CornerListView;
import com.renlafen.clock.ListHeightHelper;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

public class More extends Activity {

	private SharedPreferences prefs;
	private MoreListAdapter singleAdapter;
	private ToolListAdapter toolAdapter;

	/**
	 * These hold the saved values loaded in onCreate. The battery pair goes to OptionAdapter and
	 * the charge pair to ThemeAdapter.
	 */
	int batteryAlarmTime;
	int chargeAlarmTime;
	int batteryAutoWeather;
	int chargeAutoWeather;

	View root;
	private CornerListView listView = null;

	SettingAdapter themeAdapter = null;
	Button appCenterButton;
	TextView titleView;

	/**
	 * These stay empty until onCreate fills them: 7 battery labels and 6 charge labels, each
	 * starting with the "never" string.
	 */
	String[] batteryOptions = {};
	String[] chargeOptions = {};

	/**
	 * Opens AppCenter and then notifies singleAdapter right after startActivity returns, before
	 * AppCenter is shown.
	 */
	final void startAppCenter() {
		Intent intent = new Intent(this, AppCenter.class);
		this.startActivity(intent);
		this.singleAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only resultCode 3 refreshes the tool list; requestCode and every other result are
		// ignored.
		if (resultCode == 3) {
			this.toolAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_layout_new);
		root = findViewById(R.id.top_layout);// 根布局
		titleView = (TextView) findViewById(R.id.more_title);
		appCenterButton = (Button) findViewById(R.id.more_app_center);
		appCenterButton.setOnClickListener(new FinishClickListener(this));
		this.batteryOptions = new String[] {
				getString(R.string.more_control_option_never),
				getString(2131296389),
				getString(2131296390),
				getString(2131296391),
				getString(2131296392),
				getString(2131296393),
				getString(2131296394) };
		this.chargeOptions = new String[] {
				getString(R.string.more_control_option_never),
				getString(2131296378),
				getString(2131296380),
				getString(2131296384),
				getString(2131296385),
				getString(2131296386) };
		prefs = getSharedPreferences("com_renlafen_glob", 0);
		// These defaults apply when a key has never been saved: battery alarm 2, charge alarm 0,
		// battery auto-weather 3 and charge auto-weather 2.
		this.batteryAlarmTime = this.prefs.getInt("BatterALTime", 2);
		this.chargeAlarmTime = this.prefs.getInt("ChargeALTime", 0);
		this.batteryAutoWeather = this.prefs.getInt(
				"BatterAUWeather", 3);
		this.chargeAutoWeather = this.prefs.getInt("ChargeAUWeather",
				2);
		String[] batteryItems = new String[] {
				getString(R.string.more_control_option_battery_title),
				getString(R.string.more_control_option_autoweather_title)};
		String[] chargeItems = new String[] {
				getString(R.string.more_control_option_battery_title),
				getString(R.string.more_control_option_autoweather_title)};

		String[] connectionTarget = new String[] {
				getString(R.string.more_control_connection_title),
				getString(R.string.more_screen_title),
				getString(R.string.more_control_camera_title)};
		String[] singleTitle = new String[] {
			getString(R.string.more_control_app_center)
		};
		String[] skinTitles = new String[] {
			getString(R.string.more_control_skins_title)
		};

		String[] skinItems = new String[] {
				getString(R.string.more_control_skin_normal),
				getString(R.string.more_control_skin_grace) };
		// battery
		this.listView = (CornerListView) this
				.findViewById(R.id.battery_options_list);
		OptionAdapter batteryAdapter = new OptionAdapter(this, batteryItems,
				this.batteryAlarmTime, this.batteryAutoWeather);
		this.listView.setAdapter(batteryAdapter);
		listView.setOnItemClickListener(new BatteryOptionItemListener(this,
				batteryAdapter));
		ListHeightHelper.fitListHeight(this.listView);

		// charge
		this.listView = (CornerListView) this
				.findViewById(R.id.charge_options_list);
		ThemeAdapter chargeAdapter = new ThemeAdapter(this, chargeItems,
				this.chargeAlarmTime, this.chargeAutoWeather);
		this.listView.setAdapter(chargeAdapter);
		listView.setOnItemClickListener(new ChargeOptionItemListener(this,
				chargeAdapter));
		ListHeightHelper.fitListHeight(this.listView);

		// skins
		this.listView = (CornerListView) this.findViewById(R.id.skin_title);
		// skins holds a single label, picked by the display style's ordinal from the two-entry
		// skinItems. Ordinals 0 and 1 map to normal and grace; a higher ordinal would throw
		// ArrayIndexOutOfBoundsException.
		final String[] skins = new String[1];
		skins[0] = skinItems[AppState.displayStyle.ordinal()];
		themeAdapter = new SettingAdapter(this, skins);

		this.listView.setAdapter(themeAdapter);
		// The listener gets the full two-label array, while themeAdapter holds only the current
		// label.
		listView.setOnItemClickListener(new SkinItemClickListener(this,
				skinItems));
		ListHeightHelper.fitListHeight(this.listView);

		// 实用工具区域
		this.listView = (CornerListView) this
				.findViewById(R.id.connection_title);
		this.toolAdapter = new ToolListAdapter(this, connectionTarget);
		this.listView.setAdapter(this.toolAdapter);
		this.listView.setOnItemClickListener(new MoreItemClickListener(this));
		ListHeightHelper.fitListHeight(this.listView);
		// 更多
		this.listView = (CornerListView) this
				.findViewById(R.id.more_server_list);
		// The app-center list is hidden with GONE but still gets its adapter, listener and height
		// fitting.
		this.listView.setVisibility(View.GONE);
		this.singleAdapter = new MoreListAdapter(this, singleTitle);
		this.listView.setAdapter(this.singleAdapter);
		listView.setOnItemClickListener(new ActionItemClickListener(this));
		ListHeightHelper.fitListHeight(this.listView);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// keyCode 4 finishes the activity with the exit animations and consumes the event. Every
		// other key goes to the default handling.
		if (keyCode == 4) {
			this.finish();
			super.overridePendingTransition(
					R.anim.more_control_setting_exit,
					R.anim.more_control_setting_exit_fade);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}

	@Override
	protected void onResume() {

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		super.onResume();

		// setTextAppearance is applied before the explicit black colour and 18 size, because the
		// style would otherwise replace them. The other branch sets the daytime0 and main_menu
		// drawables, white text, 15 for the button and 20 for the title.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			root.setBackgroundColor(getResources().getColor(
					R.color.more_standard_bg));
			appCenterButton.setBackgroundDrawable(null);
			appCenterButton.setTextAppearance(this, R.style.list_header_text);
			appCenterButton.setTextColor(Color.BLACK);
			appCenterButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			root.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.daytime0));
			appCenterButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.main_menu));
			appCenterButton.setTextSize(15);
			appCenterButton.setTextColor(Color.WHITE);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}
}
