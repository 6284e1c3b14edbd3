/*
 * Shows a tool grid. onCreate sizes the GridView columns to a quarter of the screen width minus a
 * margin, fills the grid through IconTextAdapter with five string-resource labels, and routes taps
 * to ToolBoxItemListener and the title back icon to ToolBoxMoreListener. A WebView in the layout
 * gets ToolBoxDownloadListener. The back key opens the activity matching the "them" preference and
 * finishes this one. isPackageInstalled records its answer in the installed field instead of
 * returning it.
 */
package com.renlafen.more;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.IconTextAdapter;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;
import com.renlafen.activity.BaseCalendar;
import com.renlafen.activity.ClockArrow;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.CurioClock;
import com.renlafen.activity.CustomClock;
import com.renlafen.officeassistant.R;

public class ToolBox extends Activity
{
	private String[] menuItems;
	
	private int screenWidth = 0;
	
	private View rootView;
	
	private IconTextAdapter adapter;
	
	private GridView gridView;
	
	private SharedPreferences preferences;
	
	private ImageView backIcon;
	
	private TextView titleText;
	
	boolean installed = true;
	
	/**
	 * Sets installed to false when the package manager throws NameNotFoundException and true
	 * otherwise, so callers read installed after calling.
	 */
	public final void isPackageInstalled(String appPackage) {
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(appPackage, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			packageInfo = null;
		}
		if (packageInfo == null) {
			installed = false;
		} else {
			installed = true;
		}
	}
	
	WebView webView;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 加载内容区的布局文件
		setContentView(2130903162);
	
		// 获取屏幕宽度和高度
		Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("unused")
		int screenHeight = display.getHeight();
		// Width is read once here, so a later rotation does not recompute the column width.
		screenWidth = display.getWidth();
		// 获取主布局
		rootView = this.findViewById(R.id.toolbox_main);
		// 获取标题栏
		titleText = (TextView) findViewById(R.id.toolbox_title);
		// 获取标题栏的返回按钮
		backIcon = (ImageView) findViewById(R.id.toolbox_title_back);
		// Mode 0 is private mode; the same file supplies the "them" key when back is pressed.
		preferences = getSharedPreferences("com_renlafen_glob", 0);
		
		webView = (WebView) findViewById(R.id.tool_box_webview);
		webView.setDownloadListener(new ToolBoxDownloadListener(this));

		// 为返回按钮绑定单击事件
		backIcon.setOnClickListener(new ToolBoxMoreListener(this));
		// 加载资源文件中的工具（工具箱）
		menuItems = new String[] { getString(2131296266),
				getString(2131296562),
				getString(2131296561),
				getString(2131296536),
				getString(2131296600) };

		gridView = (GridView) findViewById(R.id.toolbox_grid);
		// Column width is a quarter of the screen width minus 30 dp converted by
		// CommonUtils.dipToPixels; if that gives 90 on a 1080-wide screen, columns are 270 - 90 =
		// 180 pixels.
		gridView.setColumnWidth(screenWidth / 4	- CommonUtils.dipToPixels(this, 30.0F));
		adapter = new IconTextAdapter(this, menuItems);
		gridView.setAdapter(adapter);
		// 为gridviewItem绑定单击事件
		gridView.setOnItemClickListener(new ToolBoxItemListener(this));
	}
	
	// 点击后退键返回当前主题对应的界面
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// A missing key reads as "default" and opens CoolClock; any value other than the four
			// named ones opens CurioClock.
			String string = preferences.getString("them", "default");
			Intent intent = null;
			if (string.equals("default")) {
				intent = new Intent(this, CoolClock.class);
			} else if (string.equals("shizhong")) {
				intent = new Intent(this, ClockArrow.class);
			} else if (string.equals("custom")) {
				intent = new Intent(this, CustomClock.class);
			} else if (string.equals("LCD")) {
				intent = new Intent(this, BaseCalendar.class);
			}else{
				intent = new Intent(this, CurioClock.class);
			}
			startActivity(intent);
			finish();
			// Returning true consumes the key, so the superclass does not handle back as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 当activity恢复时，根据显示风格设置界面。
	 */
	protected void onResume() {
		// 设置屏幕方向。
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		// Orientation is released to the user's choice before resuming, unlike the portrait lock
		// in MoreSystemInfo.
		super.onResume();
		// 如果是标准显示就设置背景颜色
		if (AppState.displayStyle == DisplayStyle.Standard) {
			// 为主布局设置背景
			rootView.setBackgroundColor(getResources().getColor(2131165204));
			// 将标题设置成黑色
			titleText.setTextColor(Color.BLACK);
		} else {
			// Non-standard style uses a drawable background with a white, larger title.
			rootView.setBackgroundDrawable(getResources().getDrawable(
					2130837517));
			titleText.setTextColor(Color.WHITE);
			titleText.setTextSize(20f);
	
		}
	}
}
