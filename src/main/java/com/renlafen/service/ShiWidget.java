/*
 * Widget provider that drives ShiService. Updates start the service and mark the provider enabled.
 * Date, time-set and wallpaper broadcasts restart it only while enabled, and disabling the last
 * widget stops it and clears the flag. The flag is static, so every provider instance the system
 * creates for a broadcast sees the same value.
 */
package com.renlafen.service;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ShiWidget extends AppWidgetProvider {
	private static String dateChangedAction = "android.intent.action.DATE_CHANGED";
	private static String timeSetAction = "android.intent.action.TIME_SET";
	private static String wallpaperChangedAction = "android.intent.action.WALLPAPER_CHANGED";
	private static String extraKey = "SHICLOCK";
	private String className = this.getClass().getName();
	/**
	 * Set only by onUpdate and cleared by onDisabled; onEnabled starts the service but leaves this
	 * flag untouched.
	 */
	private static boolean enabled = false;


	private void startClockService(Context context) {
		Intent it = new Intent(context, ShiService.class);
		it.putExtra(extraKey, className);
		context.startService(it);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
	}

	@Override
	public void onDisabled(Context context) {
		Intent it = new Intent(context, ShiService.class);
		it.putExtra(extraKey, className);
		context.stopService(it);
		enabled = false;
	}

	@Override
	public void onEnabled(Context context) {
		Log.e("time orivuder", "onenable.......");
		context.startService(new Intent(context, ShiService.class));
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			Log.e("", "" + action);
			// A null action makes equals throw NullPointerException, which the catch below turns
			// into the same restart, again only when enabled.
			if (action.equals(dateChangedAction) || action.equals(timeSetAction)
					|| action.equals(wallpaperChangedAction)) {
				if (enabled) {
					Log.e("", "startservice........111111111");
					startClockService(context);
					Log.e("", "startservice........");
				}
			} else {
				super.onReceive(context, intent);
			}
		} catch (NullPointerException e) {
			if (enabled) {
				startClockService(context);
			}
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Starts the service twice, once plain and once tagged with this class name under the
		// extra key, then turns on the restart path in onReceive.
		context.startService(new Intent(context, ShiService.class));
		startClockService(context);
		enabled = true;
	}

}
