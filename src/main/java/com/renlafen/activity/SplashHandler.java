/*
 * Runnable posted by the splash screen that picks the next screen and then closes the splash. It
 * reads the owning activity's settings field, so that field must be assigned before run executes.
 * On the first launch it records firstopen as 1 and opens UserFirstActivity; otherwise it maps the
 * stored "them" value to one of five clock activities.
 */
package com.renlafen.activity;

import android.content.Intent;

import com.renlafen.adapter.CommonUtils;

/**
 * 启动页面延时跳转
 */
class SplashHandler implements Runnable {
	final StartActivity activity;
	
	SplashHandler(StartActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// 判断应用第一次打开
		if (activity.settings.getInt("firstopen", 0) == 0) {
			// The flag is written before the welcome screen opens, so every later run takes the
			// theme branch.
			CommonUtils.putGlobalInt(activity, "firstopen", 1);
			Intent mainIntent = new Intent();
			mainIntent.setClass(activity, UserFirstActivity.class);
			activity.startActivity(mainIntent);
		} else {
			String them = activity.settings.getString("them", "default");
			// 进入应用主页
			if (them.equals("default")) {
				Intent mainIntent = new Intent(activity, CoolClock.class);
				// Each theme launch carries the home category and turns off the transition
				// animation, so the splash is replaced without a visible slide.
				mainIntent.addCategory(Intent.CATEGORY_HOME);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivity(mainIntent);
			} else if (them.equals("shizhong")) {
				Intent mainIntent = new Intent(activity, ClockArrow.class);
				mainIntent.addCategory(Intent.CATEGORY_HOME);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivity(mainIntent);
			} else if (them.equals("custom")) {
				Intent mainIntent = new Intent(activity, CustomClock.class);
				mainIntent.addCategory(Intent.CATEGORY_HOME);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivity(mainIntent);
			} else if (them.equals("LCD")) {
				Intent mainIntent = new Intent(activity, BaseCalendar.class);
				mainIntent.addCategory(Intent.CATEGORY_HOME);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivity(mainIntent);
			} else {
				// Any value not matched above, including an unknown theme name, falls through to
				// CurioClock.
				Intent mainIntent = new Intent(activity, CurioClock.class);
				mainIntent.addCategory(Intent.CATEGORY_HOME);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivity(mainIntent);
			}
		}
		// finish启动画面
		activity.finish();
	}
}
