/*
 * Shows five clock display styles in a grid and two color lists, restoring the current choices
 * from the "com_renlafen_glob" preferences file. onCreate fills the grid adapter, marks the saved
 * theme's grid index as checked, and shows the first color list only for theme "custom" and the
 * second only for "LCD". Both lists share one ColorListAdapter over seven colors, and the saved
 * index for the visible theme is flagged as checked. setListColor and setList1Color save a color
 * choice and keep the matching index field in step. The back button and the back key both return
 * result 11 with a closing animation, and onResume restyles the views for the current display
 * style.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.renlafen.adapter.ColorListAdapter;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.PhotoListAdapter;
import com.renlafen.bean.ColorBean;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.util.ArrayList;
import java.util.List;

public class ClockStyle extends Activity implements View.OnClickListener {

	private View rootView;
	private Button backButton;
	private TextView titleView;

	com.renlafen.alarmclock.CornerListView colorListView = null;
	com.renlafen.alarmclock.CornerListView list1View = null;
	ColorListAdapter colorAdapter = null;
	/**
	 * Saves the color index under "listcolor" and updates listColorIndex, so the field always
	 * matches what was stored.
	 */
	final void setListColor (int color) {
		CommonUtils.putGlobalInt(this, "listcolor", color);
		listColorIndex = color;
	}
	
	/**
	 * The same as setListColor, but for the second list, under "list1color" and list1ColorIndex.
	 */
	final void setList1Color (int color) {
		CommonUtils.putGlobalInt(this, "list1color", color);
		list1ColorIndex = color;
	}
	
	/**
	 * Filled in onCreate with seven entries, so valid color indexes are 0 to 6.
	 */
	List <ColorBean> colorBeans = new ArrayList<ColorBean>();
	int listColorIndex = 0;
	int list1ColorIndex = 0;
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			// Result code 11 is sent the same way from the back key in onKeyDown, so callers see
			// one code whichever way the user leaves.
			setResult(11);
			this.finish();
			this.overridePendingTransition(R.anim.hold,
					R.anim.top_dialog_close);
			break;
		}
	}

	private SharedPreferences prefs;
	PhotoListAdapter gridAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.clock_style);
		rootView = findViewById(R.id.root);
		titleView = (TextView) findViewById(R.id.style_title);
		colorListView = (com.renlafen.alarmclock.CornerListView) this.findViewById(R.id.listview_second);
		list1View = (com.renlafen.alarmclock.CornerListView) this.findViewById(R.id.list1view);
		list1View.setVisibility(View.GONE);
		colorListView.setVisibility(View.GONE);
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		prefs = this.getSharedPreferences("com_renlafen_glob", Activity.MODE_PRIVATE);
		// These defaults (2 and 5) apply only when nothing is stored yet. Any stored value is
		// later used as an index into colorBeans, so it must stay within 0 to 6.
		listColorIndex = prefs.getInt("listcolor", 2);
		list1ColorIndex = prefs.getInt("list1color", 5);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridAdapter = new PhotoListAdapter(this);
		
		WallpaperItem item0 = new WallpaperItem();
		item0.setIcon(BitmapFactory.decodeResource(getResources(), R.drawable.alarm_clock));
		item0.setDescription(getResources().getString(R.string.clockstyle_clocktypechoice1));
		gridAdapter.appendPhoto(item0);

		WallpaperItem item1 = new WallpaperItem();
		item1.setIcon(BitmapFactory.decodeResource(getResources(),R.drawable.digit_clock));
		item1.setDescription(getResources().getString(R.string.clockstyle_clocktypechoice6));
		// The first item goes in through appendPhoto and the rest through addPhoto, so the item
		// order here is the adapter's order.
		gridAdapter.addPhoto(item1);

		WallpaperItem item2 = new WallpaperItem();
		item2.setIcon(BitmapFactory.decodeResource(getResources(),R.drawable.shiji));
		item2.setDescription(getResources().getString(R.string.clockstyle_clocktypechoice2));
		gridAdapter.addPhoto(item2);

		WallpaperItem item3 = new WallpaperItem();
		item3.setIcon(BitmapFactory.decodeResource(getResources(), R.drawable.happycancer));
		item3.setDescription(getResources().getString(R.string.clockstyle_clocktypechoice7));
		gridAdapter.addPhoto(item3);
		
		gridview.setAdapter(gridAdapter);

		WallpaperItem item4 = new WallpaperItem();
		item4.setIcon(BitmapFactory.decodeResource(getResources(), R.drawable.lcdwp));
		item4.setDescription(getResources().getString(R.string.clockstyle_clocktypechoice8));
		gridAdapter.addPhoto(item4);
		gridview.setAdapter(gridAdapter);
		
		// Note that the key is "them". Any value other than the four listed falls into the last
		// branch and checks grid index "4".
		String theme = prefs.getString("them", "default");
		// Maps the theme name to a grid index string. For example, "LCD" checks "1" and shows only
		// list1View, and "custom" checks "2" and shows only colorListView. The other themes leave
		// both lists hidden.
		if (theme.equals("default")) {
			gridAdapter.addChecked("0");
		} else if (theme.equals("LCD")) {
			gridAdapter.addChecked("1");
			colorListView.setVisibility(View.GONE);
			list1View.setVisibility(View.VISIBLE);
		} else if (theme.equals("custom")) {
			gridAdapter.addChecked("2");
			colorListView.setVisibility(View.VISIBLE);
			list1View.setVisibility(View.GONE);
		} else if (theme.equals("shizhong")) {
			gridAdapter.addChecked("3");
		} else {
			gridAdapter.addChecked("4");
		}

		ColorBean colorBean1 = new ColorBean();
		colorBean1.setColorName(getString(R.string.clockstyle_color_1));
		colorBeans.add(colorBean1);

		ColorBean colorBean2 = new ColorBean();
		colorBean2.setColorName(getString(R.string.clockstyle_color_2));
		colorBeans.add(colorBean2);

		ColorBean colorBean3 = new ColorBean();
		colorBean3.setColorName(getString(R.string.clockstyle_color_3));
		colorBeans.add(colorBean3);

		ColorBean colorBean4 = new ColorBean();
		colorBean4.setColorName(getString(R.string.clockstyle_color_4));
		colorBeans.add(colorBean4);

		ColorBean colorBean5 = new ColorBean();
		colorBean5.setColorName(getString(R.string.clockstyle_color_5));
		colorBeans.add(colorBean5);

		ColorBean colorBean6 = new ColorBean();
		colorBean6.setColorName(getString(R.string.clockstyle_color_6));
		colorBeans.add(colorBean6);

		ColorBean colorBean7 = new ColorBean();
		colorBean7.setColorName(getString(R.string.clockstyle_color_7));
		colorBeans.add(colorBean7);
		
		// Only the list that is visible for this theme gets a checked color. For example, with
		// theme "LCD" and list1color 5, the sixth ColorBean gets isCheck 1.
		if (theme.equals("LCD")) {
			colorBeans.get(list1ColorIndex).setIsCheck(1);
		} else if (theme.equals("custom")) {
			colorBeans.get(listColorIndex).setIsCheck(1);
		}
		
		colorAdapter = new ColorListAdapter(this, colorBeans);
		colorListView.setAdapter(colorAdapter);
		// Both list views are backed by the same adapter and beans, so a checked flag set through
		// one shows in the other.
		list1View.setAdapter(colorAdapter);
		// The two lists get different listeners, which handle the two color settings.
		colorListView.setOnItemClickListener(new StyleColorItemClickListener(this));
		list1View.setOnItemClickListener(new StyleThemeItemClickListener(this));
		// Sizes each list to its full content height, after the adapter is set, so that every
		// color row shows without the list scrolling on its own.
		CommonUtils.setListViewHeight(colorListView);
		CommonUtils.setListViewHeight(list1View);
		gridview.setOnItemClickListener(new StyleItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(11);
			this.finish();
			this.overridePendingTransition(R.anim.hold,
					R.anim.top_dialog_close);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		System.out.println("clock style pause");
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Standard style uses a plain background with black text. Every other style uses the lite
		// drawables with white text and larger title text.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootView.setBackgroundColor(getResources().getColor(
					R.color.standard_root_background));
			backButton.setBackgroundDrawable(null);
			backButton.setTextAppearance(this,
					R.style.list_header_text);
			backButton.setTextColor(Color.BLACK);
			backButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			rootView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.lite_root_background));
			backButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.lite_button_background));
			backButton.setTextColor(Color.WHITE);
			backButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}
}
