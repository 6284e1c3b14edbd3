/*
 * Widget provider that turns system and app broadcasts into calls on CalendarService's static
 * methods, and starts that service with its own class name as the extra. onUpdate schedules a
 * DayChangeAlarm and sets AppState.weatherFetching, which the refresh branches of onReceive
 * require; onDisabled clears it and stops the service. If the service's static views or settings
 * are not set yet, the resulting NullPointerException is caught and the service is started
 * instead.
 */
package com.renlafen.service;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renlafen.common.AppState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarWidget extends AppWidgetProvider
{


    public static String extraKey = "Can_Descendant";
    private static String nextMonthAction = "com.renlafen.service.ACTION_NEXT_MONTH";
    private static String prevMonthAction = "com.renlafen.service.ACTION_PREV_MONTH";
    public static String currentMonthAction = "com.renlafen.service.ACTION_CURRENT_MONTH";

    /*
     * Action constants.
     */
    private static String dateChangedAction = "android.intent.action.DATE_CHANGED";
    private static String timeSetAction = "android.intent.action.TIME_SET";
    private static String appWidgetDeletedAction = "android.appwidget.action.APPWIDGET_DELETED";
    private static String wallpaperChangedAction = "android.intent.action.WALLPAPER_CHANGED";
    private static String userPresentAction = "android.intent.action.USER_PRESENT";
    private static String localeChangedAction = "android.intent.action.LOCALE_CHANGED";

    public static boolean needsRefresh = false;

    private DayChangeAlarm dayChangeAlarm;

    private final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat(
            "HH:mm");
    /**
     * Taken from the runtime class, so a subclass of this provider passes and updates its own
     * name.
     */
    private String className = getClass().getName();

    /**
     * The extra tells CalendarService which provider class to update.
     */
    private void startCalendarService(Context context)
    {
        Intent calendarService = new Intent(context, CalendarService.class);
        calendarService.putExtra(extraKey, className);

        context.startService(calendarService);

        Log.e("", "onInitServiceonInitServiceonInitServiceonInitService");
    }



    /**
     * Looks only at the first 30 running services the system reports; an empty list or a match
     * beyond those yields false.
     */
    private static boolean isServiceRunning(Context mContext, String className)
    {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(30);
        if (!(serviceList.size() > 0))
        {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++)
        {
            if (serviceList.get(i).service.getClassName().equals(className))
            {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public void onDisabled(Context context)
    {

        Intent calendarService = new Intent(context, CalendarService.class);
        calendarService.putExtra(extraKey, className);
        // Clearing weatherFetching leaves the refresh branches of onReceive idle until the next
        // onUpdate.
        CalendarService.serviceRunning = false;
        AppState.weatherFetching = false;
        Log.i("calendar disabled", "calendar disabled");
        context.stopService(calendarService);
        super.onDisabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        isServiceRunning(context, "com.renlafen.service.CalendarService");

        try
        {
            String action = intent.getAction();
            if (action.equals(appWidgetDeletedAction))
            {
                // The service is stopped in onDisabled once the last instance is gone.
                super.onReceive(context, intent);
                return;
            }
            else if (action.equals(nextMonthAction)
                    || action.equals(prevMonthAction))
            {
            }
            else if (action.equals(currentMonthAction)
                    || action.equals(DayChangeAlarm.NEW_DAY_ACTION)
                    || action.equals(dateChangedAction)
                    || action.equals(timeSetAction)
                    || action.equals(userPresentAction))
            {
                // Acts only after onUpdate has set weatherFetching; refreshCount is zeroed and
                // needsRefresh set for the code that reads them.
                if (AppState.weatherFetching)
                {
                    CalendarService.refreshCount = 0;
                    this.needsRefresh = true;
                    if (!isServiceRunning(context,
                            "com.renlafen.service.CalendarService"))
                    {
                        startCalendarService(context);
                    }
                    // This update still uses the old calendarMonth because refreshDate runs after
                    // it; the updateWidgets at the end of the try draws the new date.
                    CalendarService.updateWidgets(context, className);
                    CalendarService.refreshDate();
                    // Writes the current HH:mm into CalendarService.views; if the service has not
                    // created it yet, the NullPointerException is handled below.
                    CalendarService.views
                            .setTextViewText(
                                    R.id.appwidget_time,
                                    hourMinuteFormat.format(new Date(System
                                            .currentTimeMillis())));

                    Log.e("",
                            "==="
                                    + AppState.weatherFetching
                                    + isServiceRunning(context,
                                            "com.renlafen.service.CalendarService"));
                }
            }
            else if (action.equals(wallpaperChangedAction))
            {
                if (AppState.weatherFetching)
                {
                    CalendarService.refreshCount = 0;
                    this.needsRefresh = true;
                }
            }
            else if (action.equals(localeChangedAction))
            {
                if (AppState.weatherFetching)
                {
                    // A locale change only sets AppState.alarmActive here, then falls through to
                    // the widget update.
                    AppState.alarmActive = true;
                }
            }
            else if (action.equals(CalendarService.updateAction))
            {

                if (AppState.weatherFetching)
                {
                    // The service is started again so onStartCommand reloads WidgetSettings and
                    // colours; the direct update below is skipped.
                    startCalendarService(context);
                }
                return;
            }
            else
            {
                // Standard widget broadcasts go to AppWidgetProvider, which dispatches them to
                // onUpdate, onDisabled and the other callbacks.
                super.onReceive(context, intent);
                return;
            }

            // Reached by the month actions, which do nothing else, and by the date, wallpaper and
            // locale branches; it draws with whatever date and colours CalendarService holds.
            CalendarService.updateWidgets(context, className);
        }
        catch (NullPointerException e)
        {
            // Reached, for example, when the action is null or when CalendarService's static state
            // is not yet set in this process.
            if (AppState.weatherFetching)
            {
                startCalendarService(context);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds)
    {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // The daily alarm is scheduled again on every update.
        dayChangeAlarm = new DayChangeAlarm(className);
        dayChangeAlarm.scheduleDailyAlarm(context);
        Log.e("", "" + className);

        // The service is started only while the flag is false, for example on the first update
        // after onDisabled.
        if (!AppState.weatherFetching)
        {

            startCalendarService(context);

        }

        AppState.weatherFetching = true;
        Log.e(
                "",
                "onUpdateonUpdateonUpdateonUpdateonUpdateonUpdateonUpdate");

    }
}
