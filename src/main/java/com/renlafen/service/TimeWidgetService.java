/*
 * Redraws every TimeWidgetProvider widget with today's date and weekday, plus a tap action that
 * opens StartActivity. The redraw runs in onCreate, after settings are loaded from shared
 * preferences, and again on every start command, so the very first start draws twice. START_STICKY
 * asks the system to recreate the service if its process is killed.
 */
package com.renlafen.service;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.renlafen.R;
import com.renlafen.activity.StartActivity;
import com.renlafen.adapter.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeWidgetService extends Service {
	/**
	 * Static, so the last built views, date text, weekday index and preferences are shared by any
	 * service instance in the process.
	 */
	private static RemoteViews views;
	private static String dateText;
	private static int weekIndex;
	private static SharedPreferences prefs;
	private static int[] weekdayStringIds = {R.string.sunday,
			R.string.monday, R.string.tuesday, R.string.wednesday,
			R.string.thursday , R.string.friday, R.string.staturday};


	public TimeWidgetService() {
	}

	public void updateWidget() {
		dateText = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		views = new RemoteViews(getPackageName(), R.layout.time_widget);
		int startWeekday = weekdayStringIds[0];
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the label below subtracts one.
		// On a Monday the value is 2, so index 1 selects R.string.monday.
		weekIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		weekIndex = weekIndex == startWeekday ? 0 : weekIndex;

		views.setTextViewText(R.id.time_widget_datetv, dateText + "("
				+ getString(weekdayStringIds[weekIndex - 1]) + ")");

        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        views.setOnClickPendingIntent(R.id.widget_layout, pi);
		AppWidgetManager manager = AppWidgetManager
				.getInstance(getApplicationContext());
		ComponentName me = new ComponentName(getApplicationContext(),
				TimeWidgetProvider.class);
		// Updating by component name pushes the same views to every placed instance of the
		// provider.
		manager.updateAppWidget(me, views);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("", "000000");
		prefs = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE);
		CommonUtils.loadSettings(prefs);
		updateWidget();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("", "destory.......");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		updateWidget();
		return START_STICKY;
	}
}
