/*
 * Keeps the ShiWidget instances showing today's date with its weekday name, and a tap target that
 * opens StartActivity. updateWidget builds fresh views each time and pushes them to every
 * ShiWidget instance at once. onCreate and every start command call it, so the first start updates
 * twice, and START_STICKY asks the system to recreate the service if it is killed.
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

import com.renlafen.activity.StartActivity;
import com.renlafen.adapter.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShiService extends Service
{
    private static String today;
    private static RemoteViews views;
    private static int[] weekdayIds;
    private static int todayWeekday;
    private static SharedPreferences prefs;

    public final void updateWidget()
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        today = format.format(new Date());
        views = new RemoteViews(getPackageName(), 2130903135);
        weekdayIds = new int[]
        { 2131296404, 2131296398,
                2131296399, 2131296400,
                2131296401, 2131296402,
                2131296403 };
        int firstWeekdayId = weekdayIds[0];
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY); subtracting one below gives the array
        // index, so Sunday reads the first entry and Wednesday (4) the fourth.
        todayWeekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (firstWeekdayId == todayWeekday)
            todayWeekday = 0;
        views.setTextViewText(R.id.date_time, today
                + "("
                + getString(weekdayIds[todayWeekday - 1]) + ")");
        Intent intent = new Intent(getApplicationContext(),
                StartActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, intent, 0);
        views.setOnClickPendingIntent(R.id.icon_clock, pendingIntent);
        ComponentName componentName = new ComponentName(
                getApplicationContext(), ShiWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(getApplicationContext());
        // Updating by ComponentName replaces the views of every ShiWidget instance with this one
        // set.
        appWidgetManager.updateAppWidget(componentName, views);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.e("", "000000");
        // Settings are loaded before the first widget update.
        prefs = getSharedPreferences("com_renlafen_glob", 0);
        CommonUtils.loadSettings(prefs);
        updateWidget();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.e("", "destory.......");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        updateWidget();
        return START_STICKY;
    }

}
