/*
 * Builds a one-entry app list for the rounded list view. A MoreAppBean is filled with this app's
 * label, a fixed package and start-activity name, and an installed flag taken from a
 * PackageManager lookup. The list and the layout's WebView go to MoreAppAdapter, and
 * ListHeightHelper then sizes the list. Each onResume reapplies the background and title colours
 * from AppState.displayStyle, so a style chosen on another screen shows up on return.
 */
package com.renlafen.more;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.renlafen.clock.ListHeightHelper;
import com.renlafen.adapter.MoreAppAdapter;
import com.renlafen.alarmclock.CornerListView;
import com.renlafen.bean.MoreAppBean;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.util.ArrayList;
import java.util.List;

// 更多应用中心
public class AppCenter extends Activity {

	private CornerListView listView = null;
	private List<MoreAppBean> appList;
	private MoreAppAdapter adapter;

	private MoreAppBean moreApp;
	private View root;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_app_center);
		listView = (CornerListView) findViewById(R.id.more_app_server_list);
		appList = new ArrayList<MoreAppBean>();
		moreApp = new MoreAppBean();
		// onResume calls methods on root and titleView without null checks, so both ids must
		// resolve in more_app_center.
		root = findViewById(2131427379);// 根布局
		titleView = (TextView) findViewById(R.id.more_app_title);
		WebView webView = (WebView) findViewById(R.id.webview);

		// 添加第一个办公助手应用
		moreApp.appname = getString(R.string.app_name);
		moreApp.packagename = "com.renlafen.officeassistant";
		moreApp.classname = "com.renlafen.officeassistant.activity.StartActivity";
		// 检查该应用是否已安装
		PackageInfo packageInfo;
		// getPackageInfo throws NameNotFoundException when the package is absent; the catch turns
		// that into null, so appan ends false for a missing package and true otherwise.
		try {
			packageInfo = getPackageManager().getPackageInfo(
					moreApp.packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			packageInfo = null;
		}
		if (packageInfo == null) {
			moreApp.appan = false;
		} else {
			moreApp.appan = true;
		}

		appList.add(moreApp);

		adapter = new MoreAppAdapter(this, appList, webView);
		listView.setAdapter(adapter);

		adapter = new MoreAppAdapter(this, appList, webView);
		listView.setAdapter(adapter);

		ListHeightHelper.fitListHeight(listView);

	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Sets the exit and fade animations for the transition that is under way as this activity
		// pauses.
		super.overridePendingTransition(
				R.anim.more_control_setting_exit,
				R.anim.more_control_setting_exit_fade);
	}
	
	@Override
	protected void onResume() {

		// The orientation request is made on every resume, before super.onResume.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		super.onResume();

		// Standard gives a flat colour and a black title. Any other style gives the daytime0
		// drawable, a white title and 20 text size.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			root.setBackgroundColor(getResources().getColor(
					R.color.more_standard_bg));
			titleView.setTextColor(Color.BLACK);
		} else {
			root.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.daytime0));
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}
}
