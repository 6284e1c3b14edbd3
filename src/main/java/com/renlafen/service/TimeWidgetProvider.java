/*
 * Keeps TimeWidgetService running so the date widget is redrawn. Each update starts the service,
 * as does each date, time-set or wallpaper broadcast, and the service's onStartCommand redraws the
 * widget. Disabling the last widget stops it. No flag gates these restarts.
 */
package com.renlafen.service;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TimeWidgetProvider extends AppWidgetProvider {
	private static String dateChangedAction = "android.intent.action.DATE_CHANGED";
	private static String timeSetAction = "android.intent.action.TIME_SET";
	private static String wallpaperChangedAction = "android.intent.action.WALLPAPER_CHANGED";
	private static String extraKey = "CLOCK";
	private String className = this.getClass().getName();
	private boolean enabled = false;



	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
	}

	@Override
	public void onDisabled(Context context) {
		Log.e("time orivuder", "stop.......");
		Intent it = new Intent(context, TimeWidgetService.class);
		it.putExtra(extraKey, className);
		context.stopService(it);
		enabled = false;
	}

	@Override
	public void onEnabled(Context context) {
		Log.e("time orivuder", "onenable.......");
		context.startService(new Intent(context, TimeWidgetService.class));
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// If the intent has no action, action.equals below throws NullPointerException, and
			// the empty catch drops that broadcast without any restart.
			String action = intent.getAction();
			Log.e("", "" + action);
			// These three broadcasts have the service redraw the date. Anything else reaches the
			// base class dispatch.
			if (action.equals(dateChangedAction)
					|| action.equals(timeSetAction)
					|| action.equals(wallpaperChangedAction)) {
				context.startService(new Intent(context, TimeWidgetService.class));
			} else {
				super.onReceive(context, intent);
			}
		} catch (NullPointerException e) {
			
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Two starts, one plain and one carrying this class name under the extra key; each reaches
		// TimeWidgetService.onStartCommand, so one update redraws the widget twice.
		context.startService(new Intent(context, TimeWidgetService.class));
		Intent it = new Intent(context, TimeWidgetService.class);
		it.putExtra(extraKey, className);
		context.startService(it);
	}
}
