/*
 * Settings screen for the clock. onCreate reads the "com_renlafen_glob" preferences and global
 * AppState flags, builds a ClockSetValue and the adapters for the theme, option and weibo lists,
 * and sizes each list to its rows. onResume restyles the root, title and action button for the
 * current display style. Pressing back calls openThemeScreen, which starts the activity for the
 * saved "them" value and finishes this one. Results from child screens arrive in onActivityResult,
 * keyed by request code, and update the matching adapter. Static view fields let refreshThemeList
 * reach the live instance's theme list.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.activity.BaseCalendar;
import com.renlafen.activity.ClockArrow;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.CurioClock;
import com.renlafen.activity.CustomClock;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.alarmclock.ClockSetValue;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.util.Locale;

public class Clock extends Activity {
	/**
	 * These static fields are reassigned on every onCreate and hold the views of the latest
	 * instance until it is destroyed.
	 */
	static View rootView;

	static TextView titleView;

	Button actionButton;

	private ClockLocationAdapter weatherAdapter;

	private WallpaperOptionAdapter bgAdapter;

	ClockItemAdapter themeAdapter;

	SettingsAdapter optionAdapter;

	/**
	 * Static so that refreshThemeList can reach it without an instance; onDestroy clears it.
	 */
	private static CornerListView themeList;

	private static CornerListView optionList;

	/**
	 * 锁屏风格类型
	 */
	private int wallShowMode = 0;

	/**
	 * 锁屏背景更换时间
	 */
	private int bgChangeTime;

	/**
	 * Built from preferences in onCreate and rebuilt in onActivityResult for request code 11, then
	 * handed to the theme adapter.
	 */
	ClockSetValue setValue;
	/**
	 * Opened in onCreate, and every other method that reads it runs after that.
	 */
	SharedPreferences prefs;

	/**
	 * Recomputes the theme list height after its rows change. It uses the static list, so it does
	 * nothing while no instance is alive.
	 */
	public static void refreshThemeList() {
		if (themeList != null) {
			CommonUtils.setListViewHeight(themeList);
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the statics only while they still hold this instance's view. A newer instance
		// created before this one is destroyed has already overwritten them, and its views must
		// stay in place.
		if (rootView == findViewById(R.id.ll_clockswitch_options)) {
			rootView = null;
			titleView = null;
			themeList = null;
			optionList = null;
		}
		super.onDestroy();
	}

	/**
	 * Maps the saved "them" value to a screen: "default" to CoolClock, "LCD" to BaseCalendar,
	 * "custom" to CustomClock, "shizhong" to ClockArrow, and any other value to CurioClock.
	 */
	final void openThemeScreen() {
		// Undoes the true that onCreate set, before leaving this screen.
		AppState.alarmTriggered = false;
		String themeType = prefs.getString("them", "default");
		if (themeType.equals("default")) {
			startActivity(new Intent(Clock.this, CoolClock.class));
		} else if (themeType.equals("LCD"))
			startActivity(new Intent(Clock.this, BaseCalendar.class));
		else if (themeType.equals("custom"))
			startActivity(new Intent(Clock.this, CustomClock.class));
		else if (themeType.equals("shizhong"))
			startActivity(new Intent(Clock.this, ClockArrow.class));
		else
			startActivity(new Intent(Clock.this, CurioClock.class));
		// Finishing here removes this screen, so back from the theme screen does not return to it.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only the request code chooses what to refresh; resultCode and the intent are not read.
		if (requestCode == 32) {
			// Request 32 pushes the current AppState.alarmVolumeBoost into the weather adapter.
			weatherAdapter.setAutoLocate(AppState.alarmVolumeBoost);
		} else if (requestCode == 22) {
			// Request 22 passes -1 to the wallpaper adapter's setSelectedUnit.
			bgAdapter.setSelectedUnit(-1);
		} else if (requestCode == 11) {
			// Request 11 recomputes the clock type with the same mapping as onCreate, so
			// "shizhong" gives 3 and an unknown value gives 4. Only clocktype is filled in on the
			// new ClockSetValue before it goes to the theme adapter.
			String theme = prefs.getString("them", "default");
			setValue = new ClockSetValue();
			if (theme.equals("default")) {
				setValue.clocktype = 0;
			} else if (theme.equals("LCD")) {
				setValue.clocktype = 1;
			} else if (theme.equals("custom")) {
				setValue.clocktype = 2;
			} else if (theme.equals("shizhong")) {
				setValue.clocktype = 3;
			} else {
				setValue.clocktype = 4;
			}
			themeAdapter.setClockType(setValue.clocktype);
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Feature id 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
		requestWindowFeature(1);
		setContentView(R.layout.clock_main);
		// Stays true while this screen is open; openThemeScreen sets it back to false.
		AppState.alarmTriggered = true;
		// Overwrites the statics with this instance's views. onDestroy compares rootView with this
		// view to decide whether to clear them.
		rootView = findViewById(R.id.ll_clockswitch_options);
		titleView = (TextView) findViewById(R.id.tv_clockswitch_title);
		actionButton = (Button) findViewById(R.id.btn_clockswitch_action);
		actionButton.setOnClickListener(actionClickListener);

		prefs = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE);

		String weeks[] = { getResources().getString(R.string.week_ful_1),
				getResources().getString(R.string.week_ful_2),
				getResources().getString(R.string.week_ful_3),
				getResources().getString(R.string.week_ful_4),
				getResources().getString(R.string.week_ful_5),
				getResources().getString(R.string.week_ful_6),
				getResources().getString(R.string.week_ful_7) };
		String weeks2[] = { getResources().getString(R.string.week_ful_1),
				getResources().getString(R.string.week_ful_2),
				getResources().getString(R.string.week_ful_3),
				getResources().getString(R.string.week_ful_4) };
		String weeks3[] = { getResources().getString(R.string.week_ful_1),
				getResources().getString(R.string.week_ful_2),
				getResources().getString(R.string.week_ful_3),
				getResources().getString(R.string.week_ful_4),
				getResources().getString(R.string.week_ful_5),
				getResources().getString(R.string.week_ful_6) };
		String radars[] = { getString(2131296368),
				getString(2131296374), };
		String colors[] = { getResources().getString(R.string.color_red),
				getResources().getString(R.string.color_orange),
				getResources().getString(R.string.color_yellow),
				getResources().getString(R.string.color_lanse) };
		String defaultColors[] = { getResources().getString(R.string.color_red) };
		String wall[] = { getResources().getString(R.string.color_show),
				getResources().getString(R.string.color_show_two) };
		String address[] = { getString(R.string.clockarrow_6),
				getString(R.string.clockarrow_5),
				getString(R.string.clockarrow_2),
				getString(R.string.clockarrow_3),
				getString(R.string.clockarrow_4), getString(R.string.clockarrow_7) };
		String alarmlater[] = { getResources().getString(R.string.alarmlater_1),
				getResources().getString(R.string.alarmlater_2),
				getResources().getString(R.string.alarmlater_3),
				getResources().getString(R.string.alarmlater_4) };
		String defaultAlarmlater[] = { getResources().getString(R.string.alarmlater_1) };
		String arts[] = { getString(R.string.yes), getString(R.string.no) };
		String intervals[] = { getResources().getString(R.string.alarmdurationnone),
				getResources().getString(R.string.alarmdurationnone),
				getResources().getString(R.string.alarmduration),
				getResources().getString(R.string.alarmduration15) };
		String alarmtimes[] = { getString(R.string.alarm_ten),
				getString(R.string.alarm_plus), };
		String starts[] = { getResources().getString(R.string.week_ful_1) };
		String mains[] = { getResources().getString(R.string.cock_sorts),
				getResources().getString(R.string.cock_logo),
				getResources().getString(R.string.cock_date),
				getResources().getString(R.string.cock_first),
				getResources().getString(R.string.all_time),
				getString(R.string.close), };
		String closes[] = { getString(R.string.close), };
		// A missing key counts as "default". The clock type mapping is "default" 0, "LCD" 1,
		// "custom" 2, "shizhong" 3, and anything else 4.
		String theme = prefs.getString("them", "default");
		setValue = new ClockSetValue();
		if (theme.equals("default")) {
			setValue.clocktype = 0;
		} else if (theme.equals("LCD")) {
			setValue.clocktype = 1;
		} else if (theme.equals("custom")) {
			setValue.clocktype = 2;
		} else if (theme.equals("shizhong")) {
			setValue.clocktype = 3;
		} else {
			setValue.clocktype = 4;
		}
		// Each display flag defaults to true when its key is absent.
		setValue.viewss = prefs.getBoolean("viewss", true);
		setValue.quortclork = prefs.getBoolean("fulltime", true);
		setValue.viewDeak = prefs.getBoolean("week", true);
		// "firstsun" true, which is also the default, gives firstday 1; false gives 0.
		if (prefs.getBoolean("firstsun", true)) {
			setValue.firstday = 1;
		} else {
			setValue.firstday = 0;
		}
		setValue.viewDate = prefs.getBoolean("viewdata", true);
		setValue.viewRL = prefs.getBoolean("viewrl", true);
		themeList = (CornerListView) findViewById(R.id.lv_clockswitch_theme);
		if (AppState.alarmRepeat) {
			if (AppState.alarmRepeat && AppState.shakeToDismiss
					&& (AppState.weiboPosting || locale.getCountry().equals(
							"TW"))) {
				themeAdapter = new ClockItemAdapter(this, weeks, setValue);
			} else {
				themeAdapter = new ClockItemAdapter(this, weeks3, setValue);
			}
		} else {
			themeAdapter = new ClockItemAdapter(this, weeks2, setValue);
		}
		themeAdapter = new ClockItemAdapter(this, starts, setValue);
		themeList.setAdapter(themeAdapter);
		themeList.setOnItemClickListener(new ClockStyleItemClickListener(this,
				radars));
		// Sized after the adapter is set, so the height covers the adapter's rows.
		CommonUtils.setListViewHeight(themeList);
		optionList = (CornerListView) findViewById(R.id.lv_clockswitch_options);
		// Here "scbgtime" defaults to 2 and "wallshow" to 0.
		bgChangeTime = prefs.getInt("scbgtime", 2);
		wallShowMode = prefs.getInt("wallshow", 0);
		// With showWeatherEnabled the wallpaper adapter gets all four colour labels; otherwise it
		// gets only the red one.
		if (AppState.showWeatherEnabled) {
			bgAdapter = new WallpaperOptionAdapter(this, colors,
					AppState.showWeatherEnabled, bgChangeTime, wallShowMode);
		} else {
			bgAdapter = new WallpaperOptionAdapter(this, defaultColors,
					AppState.showWeatherEnabled, bgChangeTime, wallShowMode);
		}
		// The option list shows the six mains labels, and its click listener receives the
		// alarmtimes labels.
		optionAdapter = new SettingsAdapter(this, mains);
		optionList.setAdapter(optionAdapter);
		optionList.setOnItemClickListener(new ClockMainItemClickListener(this,
				alarmtimes));
		CommonUtils.setListViewHeight(optionList);
		// Reads the flag stored under AppState.firstWeatherKey, which is true when missing.
		AppState.crescendoEnabled = prefs.getBoolean(
				AppState.firstWeatherKey, true);

		// The GPS state decides notificationEnabled only while crescendoEnabled is true: GPS on
		// gives true and GPS off gives false. When crescendoEnabled is false, notificationEnabled
		// keeps whatever value it already had.
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean enableGPS = locationManager.isProviderEnabled("gps");
		if (enableGPS && AppState.crescendoEnabled) {
			AppState.notificationEnabled = true;
		} else if (AppState.crescendoEnabled) {
			AppState.notificationEnabled = false;
		}

		// notificationEnabled selects either all four alarmlater labels or just the first one;
		// every other argument is the same in both branches.
		if (AppState.notificationEnabled) {
			weatherAdapter = new ClockLocationAdapter(this, alarmlater,
					AppState.notificationEnabled,
					AppState.celsiusEnabled, AppState.alarmVolumeBoost,
					prefs.getInt("weatherunit", 0));
		} else {
			weatherAdapter = new ClockLocationAdapter(this, defaultAlarmlater,
					AppState.notificationEnabled,
					AppState.celsiusEnabled, AppState.alarmVolumeBoost,
					prefs.getInt("weatherunit", 0));
		}
		CornerListView weiboList = (CornerListView) findViewById(R.id.lv_clock_weibo);
		// Without weiboPosting the title, its container and the list are hidden, though the list
		// still gets its adapter and listener below.
		if (!AppState.weiboPosting) {
			((TextView) findViewById(R.id.tv_turn_off_title))
					.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llt_tii))
					.setVisibility(View.GONE);
			weiboList.setVisibility(View.GONE);
		}
		SimpleTextAdapter weiboAdapter = new SimpleTextAdapter(this,
				new String[] { getString(2131296604) });
		weiboList.setAdapter(weiboAdapter);
		CommonUtils.setListViewHeight(weiboList);
		weiboList.setOnItemClickListener(new OffersItemClickListener(this,
				weiboAdapter));
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		boolean flag;
		// Key code 4 is KeyEvent.KEYCODE_BACK. Back is consumed here and leads to the saved
		// theme's screen instead of the default finish.
		if (i == 4) {
			openThemeScreen();
			flag = true;
		} else {
			flag = super.onKeyDown(i, keyevent);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		// Orientation is reset to follow the user's setting each time the screen resumes.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		super.onResume();
		// The Standard style uses a flat background colour, a plain button and black text; any
		// other style uses the bg_main and btn_menu drawables with white text and a 20sp title.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootView.setBackgroundColor(getResources()
					.getColor(R.color.main_bg));
			actionButton.setBackgroundDrawable(null);
			actionButton
					.setTextAppearance(this, R.style.list_header_text);
			actionButton.setTextColor(Color.BLACK);
			actionButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			rootView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_main));
			actionButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_menu));
			actionButton.setTextColor(Color.WHITE);
			actionButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so this listener
	 * already exists when onCreate attaches it.
	 */
	private View.OnClickListener actionClickListener = new ClockClickListener(this);
	Handler handler = new PointsHandler(this);
	/**
	 * Captured when the activity is constructed; onCreate compares its country with "TW".
	 */
	private Locale locale = Locale.getDefault();

}
