/*
 * Screen for choosing how often the background changes. onCreate builds six MualLocation rows from
 * string resources, marks the one that matches the saved "scbgtime" value as checked, and shows
 * them through a WallpaperAdapter with a click listener. Stored values 1 to 5 map to the first
 * five rows and 0 maps to the last, so a stored 3 checks the third row, and any other value leaves
 * every row unchecked. Back calls backToTabBar, which starts TabBar and finishes this screen.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renlafen.adapter.WallpaperAdapter;
import com.renlafen.bean.MualLocation;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.util.ArrayList;
import java.util.List;

public class ClockChangeWallpaper extends Activity {
	private Button backButton;
	private View rootView;
	private TextView titleView;
	private SharedPreferences prefs;
	private CornerListView optionList = null;
	WallpaperAdapter wallpaperAdapter = null;
	/**
	 * Finishing after starting TabBar removes this screen from the back stack.
	 */
	final void backToTabBar() {
		startActivity(new Intent(ClockChangeWallpaper.this, TabBar.class));
		finish();
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(1);
		setContentView(R.layout.bgselect);
		rootView = findViewById(R.id.ll_bgselect_options);
		titleView = (TextView) findViewById(R.id.tv_bgselect_title);
		backButton = (Button) findViewById(R.id.btn_bgselect_back);
		prefs = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE);
		backButton.setOnClickListener(new WallpaperButtonClickListener(this));
		wallpaperAdapter = new WallpaperAdapter(this);
		// Defaults to 0 when the key is absent, which checks the last row.
		int bgtime = prefs.getInt("scbgtime", 0);
		List<MualLocation> mlist = new ArrayList<MualLocation>();
		// Each row is a new MualLocation; only the row whose value matches gets setIsCheck(1), and
		// the others are left as constructed.
		MualLocation mual = new MualLocation();
		mual.setCityName(getString(R.string.clockarrow_5));
		if (bgtime == 1)
			mual.setIsCheck(1);
		mlist.add(mual);

		mual = new MualLocation();
		mual.setCityName(getString(R.string.clockarrow_2));
		if (bgtime == 2)
			mual.setIsCheck(1);
		mlist.add(mual);

		mual = new MualLocation();
		mual.setCityName(getString(R.string.clockarrow_3));
		if (bgtime == 3)
			mual.setIsCheck(1);
		mlist.add(mual);

		mual = new MualLocation();
		mual.setCityName(getString(R.string.clockarrow_4));
		if (bgtime == 4)
			mual.setIsCheck(1);
		mlist.add(mual);

		mual = new MualLocation();
		mual.setCityName(getString(R.string.clockarrow_7));
		if (bgtime == 5)
			mual.setIsCheck(1);
		mlist.add(mual);

		// Value 0 is listed last even though it is the lowest stored value.
		mual = new MualLocation();
		mual.setCityName(getString(R.string.clockarrow_6));
		if (bgtime == 0)
			mual.setIsCheck(1);
		mlist.add(mual);

		// The rows go to the adapter before the adapter is attached to the list.
		wallpaperAdapter.setItems(mlist);

		optionList = (CornerListView) findViewById(R.id.lv_clockswitch_theme);
		optionList.setAdapter(wallpaperAdapter);

		optionList
				.setOnItemClickListener(new WallpaperItemClickListener3(this));
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		boolean flag;
		// Key code 4 is KeyEvent.KEYCODE_BACK; back goes to TabBar instead of simply closing.
		if (i == 4) {
			backToTabBar();
			flag = true;
		} else {
			flag = super.onKeyDown(i, keyevent);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		// Orientation is reset to follow the user's setting on every resume.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		super.onResume();
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootView.setBackgroundColor(getResources()
					.getColor(R.color.main_bg));
			backButton.setBackgroundDrawable(null);
			backButton.setTextAppearance(this, R.style.list_header_text);
			backButton.setTextColor(Color.BLACK);
			backButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			rootView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_main));
			backButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_quit));
			backButton.setTextColor(Color.WHITE);
			backButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}
}
