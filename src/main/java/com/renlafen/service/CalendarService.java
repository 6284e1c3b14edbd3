/*
 * Builds and pushes the month-calendar RemoteViews for every instance of a widget provider class.
 * Most state is static and shared with CalendarWidget, which calls updateWidgets, refreshDate and
 * views directly. widgetSettings, calendarMonth, the colour channels and bgResId must all be set
 * before buildViews runs, and onStartCommand sets them before updating. Each start also launches a
 * WidgetUpdateTask thread and returns START_STICKY, or START_REDELIVER_INTENT on API level 10 and
 * below.
 */
package com.renlafen.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.renlafen.adapter.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * An {@link IntentService} subclass that keeps the calendar widgets updated.
 */
public class CalendarService extends IntentService
{

    /**
     * Today's date from refreshDate; month is zero-based as in Calendar.MONTH, so January is 0.
     */
    public static int year;
    public static int month;
    public static int day;
    static RemoteViews views;
    static CalendarMonth calendarMonth;

    private static CalendarRenderer calendarRenderer;
    private static WidgetSettings widgetSettings;
    private static SharedPreferences prefs;
    private static int bgResId;

    public static String updateAction = "com.renlafen.service.APPWIDGET_UPDATE_AFTER_SETTINGS";
    private static String widgetClassName = "com.renlafen.service.CalendarWidget";
    private static int colorIndex = 0;
    public static int refreshCount = 0;
    public static int updateCount = 0;
    /**
     * Colour channels of the current scheme, 0x00 to 0xfa; they hold scheme 5's red until
     * applyColorScheme runs.
     */
    private static int red = 0xfa;
    private static int green = 0;
    private static int blue = 0;
    public static boolean serviceRunning = true;
    static String widgetClass = "com.renlafen.service.CalendarWidget";
    final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    final SimpleDateFormat secondFormat = new SimpleDateFormat("ss");
    final SimpleDateFormat hourFormat = new SimpleDateFormat("HH");

    public CalendarService()
    {
        super("CalendarService");

    }

    /**
     * Makes one widget's views: the layout follows widgetSettings, a tap on quick_info_layout
     * sends currentMonthAction to className, and a new CalendarRenderer draws the month. It needs
     * widgetSettings and calendarMonth to be set, as onStartCommand does.
     */
    private static RemoteViews buildViews(Context context, int layoutId,
            String className)
    {
        String packageName = context.getPackageName();
        // When adjusted columns are on, the widget's initial layout is replaced by one of two
        // fixed layouts, chosen by whether className is the CalendarWidget class name.
        int adjustColumnsId = className.equals(widgetClassName) ? 2130903053
                : 2130903054;
        layoutId = !widgetSettings.isAdjustColumns() ? layoutId
                : adjustColumnsId;
        RemoteViews views = new RemoteViews(packageName, layoutId);
        try
        {
            String action = CalendarWidget.currentMonthAction;
            // If the class cannot be loaded or the intent fails, the exception is swallowed and
            // the views are still rendered, only without the tap action.
            Class<?> clazz = Class.forName(className);
            Intent intent = new Intent(context, clazz);
            intent.setAction(action);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0, intent, 0);

            views.setOnClickPendingIntent(R.id.quick_info_layout,
                    pendingIntent);

        }
        catch (Exception e)
        {
        }
        // The renderer is rebuilt on each call so it picks up the latest calendarMonth and
        // colours.
        calendarRenderer = new CalendarRenderer(calendarMonth, red, green, blue,
                bgResId);
        calendarRenderer.updateCalendar(context, views);
        return views;
    }

    /**
     * New renderer for the current month and colours, as buildViews makes one.
     */
    static void rebuildCalendar()
    {
        calendarRenderer = new CalendarRenderer(calendarMonth, red, green, blue,
                bgResId);
    }

    /**
     * Fills the month grid of views with the renderer that rebuildCalendar made.
     */
    static void renderCalendar(Context context, RemoteViews views)
    {
        calendarRenderer.updateCalendar(context, views);
    }

    public static void refreshDate()
    {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; the CalendarMonth takes its first weekday from
        // widgetSettings, which must already exist.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        calendarMonth = new CalendarMonth(year, month,
                widgetSettings.getFirstDayOfWeek());
    }

    public static void updateWidgets(Context context, String className)
    {
        // Each instance gets its own views built from its own initialLayout; with no placed
        // instances nothing happens.
        ComponentName widget = new ComponentName(context, className);
        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widget);
        for (int appWidgetId : appWidgetIds)
        {
            AppWidgetProviderInfo widgetInfo = appWidgetManager
                    .getAppWidgetInfo(appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId,
                    buildViews(context, widgetInfo.initialLayout, className));
        }
    }

    public final void applyColorScheme()
    {
        // Default index 5 gives red (0xfa, 0, 0). An index outside 0 to 6 leaves the previous
        // colours and background.
        colorIndex = prefs.getInt("list1color", 5);
        if (colorIndex == 0)
        {
            red = 0x00;
            green = 0x00;
            blue = 0xfa;
            bgResId = 2130837567;
        }
        else if (colorIndex == 1)
        {
            red = 0x00;
            green = 0xfa;
            blue = 0xfa;
            bgResId = 2130837568;
        }
        else if (colorIndex == 2)
        {
            red = 0x00;
            green = 0xfa;
            blue = 0x00;
            bgResId = 2130837569;
        }
        else if (colorIndex == 3)
        {
            red = 0xfa;
            green = 0x7d;
            blue = 0x00;
            bgResId = 2130837570;
        }
        else if (colorIndex == 4)
        {
            red = 0xfa;
            green = 0x00;
            blue = 0xfa;
            bgResId = 2130837571;
        }
        else if (colorIndex == 5)
        {
            red = 0xfa;
            green = 0x00;
            blue = 0x00;
            bgResId = 2130837572;
        }
        else if (colorIndex == 6)
        {
            red = 0xfa;
            green = 0xfa;
            blue = 0x00;
            bgResId = 2130837573;
        }

        // A new shared views object is made on every call with the scheme's time colour;
        // onStartCommand and CalendarWidget write the clock text into it.
        views = new RemoteViews(this.getPackageName(), 2130903053);
        views.setTextColor(R.id.appwidget_time,
                Color.rgb(red, green, blue));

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
        prefs = getSharedPreferences("com_renlafen_glob", 0);
        CommonUtils.loadSettings(prefs);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        serviceRunning = false;
        Log.i("calendar service", "on destroy");
    }

    @Override
    public void onHandleIntent(Intent workIntent)
    {
        // Updates the widget class named in the extra, then remembers that name for later start
        // commands.
        updateWidgets(this, workIntent.getExtras().getString(CalendarWidget.extraKey));
        widgetClass = workIntent.getExtras().getString(CalendarWidget.extraKey);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {

        Log.e("", "onStartCommand...");
        serviceRunning = true;
        // Order matters: widgetSettings first, then refreshDate, and the colours of
        // applyColorScheme, all before updateWidgets, which reads them in buildViews.
        widgetSettings = new WidgetSettings(this);
        refreshDate();
        // widgetClass starts as the CalendarWidget class name, so the start intent's extra is read
        // only when it has become null.
        if (widgetClass == null)
            widgetClass = intent.getExtras().getString(CalendarWidget.extraKey);
        applyColorScheme();
        updateWidgets(this, widgetClass);
        int result = START_STICKY;

        views.setTextViewText(R.id.appwidget_time,
                hourMinuteFormat.format(new Date(System.currentTimeMillis())));
        // A new WidgetUpdateTask thread is started on every start command.
        Thread wUpdateTask = new Thread(new WidgetUpdateTask(this));
        wUpdateTask.start();

        int sdkVersion = Build.VERSION.SDK_INT;
        // On API level 10 and below the start intent is redelivered after a restart; newer levels
        // use START_STICKY.
        if (sdkVersion <= 10)
            result = START_REDELIVER_INTENT;

        return result;
    }
}
