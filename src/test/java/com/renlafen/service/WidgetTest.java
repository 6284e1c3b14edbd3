/*
 * Robolectric tests for three home-screen widget providers (CalendarWidget, ShiWidget and
 * TimeWidgetProvider) and the services each one starts. Each test binds a widget id through the
 * shadow AppWidgetManager and hands the provider the update the system would send. It then runs
 * the service the provider started through runStartedService and checks the views drawn for that
 * id. Static flags in AppState and CalendarWidget are reset before each test, and tearDown
 * destroys the service kept in running, so one test's service does not keep drawing during the
 * next.
 */
package com.renlafen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.renlafen.activity.StartActivity;
import com.renlafen.common.AppState;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProviderUpdateShadow.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /**
     * The shadow keeps the bound widgets and applies each RemoteViews update to a real inflated
     * view, which getViewFor returns for an id.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(manager);
    /**
     * Holds the last service built by runStartedService; it stays null in a test that runs none,
     * and tearDown checks for that.
     */
    private ServiceController<?> running;

    @Before
    public void setUp() {
        // These static flags keep their values from one test method to the next, so each test
        // starts with all three false.
        AppState.weatherFetching = false;
        AppState.alarmActive = false;
        CalendarWidget.needsRefresh = false;
        // Without this, runStartedService could pick up a service started by an earlier step
        // instead of the one this test's widget starts.
        shadowOf(app).clearStartedServices();
    }

    @After
    public void tearDown() throws InterruptedException {
        if (running != null) {
            running.destroy();
            if (running.get() instanceof CalendarService) {
                Thread.sleep(1200); // lets the one-second tick see the stop before the next test
            }
        }
    }

    /** Binds widget id to provider, as the launcher does, and sends the update the system sends. */
    private int addWidget(int id, Class<? extends AppWidgetProvider> provider, int layout) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        info.initialLayout = layout;
        // Binding the id first is what lets the provider's updates for this id reach a view that
        // getViewFor can return.
        widgets.addBoundWidget(id, info);
        // the system sends the update to this provider only, to a new instance of it
        ReflectionHelpers.callConstructor(provider).onReceive(app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id }));
        return id;
    }

    /** Runs the service that the widget started. */
    private <T extends android.app.Service> void runStartedService(Class<T> service) {
        // Takes the oldest recorded start, so the class check fails at once if the widget started
        // a different service first.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(service.getName(), started.getComponent().getClassName());
        // The service is built from the widget's own intent, so it sees any extras the provider
        // put in; startCommand is called with flags 0 and start id 1.
        running = Robolectric.buildService(service, started).create().startCommand(0, 1);
    }

    private static String today() {
        // Gives a four-digit year, then a two-digit month and day, joined by hyphens, in the
        // default time zone, the form the date widgets are expected to show.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private TextView todayCell(View widget) {
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        TextView found = null;
        // The calendar grid is six rows of seven cells, with ids named date00 to date56 and looked
        // up by name.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                TextView cell = widget.findViewById(app.getResources()
                        .getIdentifier("date" + row + col, "id", app.getPackageName()));
                if (cell.getText().toString().trim().equals(day)) {
                    // The day number must appear in only one of the 42 cells, so a leading or
                    // trailing day from another month that shows the same number fails the test.
                    assertEquals("today shows once", null, found);
                    found = cell;
                }
            }
        }
        assertNotNull("today's cell", found);
        return found;
    }

    @Test
    public void calendarWidgetDrawsTheMonthWithTodayMarkedAndOpensTheApp() throws Exception {
        int id = addWidget(11, CalendarWidget.class, R.layout.calendar_4);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Adding the widget must already have scheduled the day-change alarm, before the service
        // ever runs.
        assertEquals(DayChangeAlarm.NEW_DAY_ACTION,
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getAction());
        runStartedService(CalendarService.class);

        View widget = widgets.getViewFor(id);
        Calendar now = Calendar.getInstance();
        assertTrue(((TextView) widget.findViewById(R.id.monthyear)).getText().toString()
                .contains(String.valueOf(now.get(Calendar.YEAR))));
        TextView today = todayCell(widget);
        // Today counts as marked when its text colour differs from white.
        assertTrue(today.getCurrentTextColor() != Color.WHITE);

        // the service's one-second tick writes the time and makes a tap open the app
        View main = widget.findViewById(R.id.mainll);
        // Waits up to 50 × 100 ms, which is 5 s, for the service's tick thread to set the click
        // listener.
        for (int i = 0; i < 50 && !main.hasOnClickListeners(); i++) {
            Thread.sleep(100);
        }
        // The time has to be exactly two digits, a colon, and two more digits.
        assertTrue(((TextView) widget.findViewById(R.id.btnToday)).getText().toString().matches("\\d\\d:\\d\\d"));
        main.performClick();
        // The tap fires a PendingIntent; idling the main looper lets the activity start be
        // recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void calendarWidgetRedrawsOnDateChange() {
        // The colour choice is written before the widget is added, so the very first draw already
        // uses it.
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putInt("list1color", 2).commit();
        int id = addWidget(12, CalendarWidget.class, R.layout.calendar_4);
        runStartedService(CalendarService.class);
        TextView today = todayCell(widgets.getViewFor(id));
        // the colour chosen in the settings (2 = green) marks today from the first draw on
        assertEquals(Color.rgb(0x00, 0xfa, 0x00), today.getCurrentTextColor());
        // Blanking the cell means todayCell can only find it again if the redraw writes the day
        // number back.
        today.setText("");

        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // getViewFor returns the same TextView object, so the redraw rewrote the existing view in
        // place.
        assertEquals(today, todayCell(widgets.getViewFor(id)));
        assertEquals(Color.rgb(0x00, 0xfa, 0x00), today.getCurrentTextColor());
    }

    @Test
    public void tappingTheCalendarTitleAsksItsWidgetForTheCurrentMonth() {
        int id = addWidget(15, CalendarWidget.class, R.layout.calendar_4);
        runStartedService(CalendarService.class);
        widgets.getViewFor(id).findViewById(R.id.quick_info_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertTrue("the tap sends a broadcast", !broadcasts.isEmpty());
        // Only the most recent broadcast is checked, because earlier ones may come from the setup
        // steps.
        Intent sent = broadcasts.get(broadcasts.size() - 1);
        assertEquals(CalendarWidget.currentMonthAction, sent.getAction());
        // The broadcast names CalendarWidget as its component, so only that provider receives it.
        assertEquals(CalendarWidget.class.getName(), sent.getComponent().getClassName());
    }

    @Test
    public void removingOneOfTwoCalendarWidgetsKeepsTheServiceForTheOther() {
        addWidget(16, CalendarWidget.class, R.layout.calendar_4);
        addWidget(17, CalendarWidget.class, R.layout.calendar_4);
        runStartedService(CalendarService.class);
        // Only widget 16 is deleted; 17 stays bound, so no stop of CalendarService should be
        // recorded and its static serviceRunning flag stays true.
        new CalendarWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 16));
        assertEquals(null, shadowOf(app).getNextStoppedService());
        assertTrue(CalendarService.serviceRunning);
    }

    @Test
    public void dateWidgetShowsTodayWithItsWeekdayAndRedrawsOnDateChange() {
        int id = addWidget(13, ShiWidget.class, R.layout.shi_appwidget);
        runStartedService(ShiService.class);
        TextView date = widgets.getViewFor(id).findViewById(R.id.date_time);
        String weekday = app.getString(new int[] { R.string.Sun, R.string.Mon, R.string.Tue,
                R.string.Wed, R.string.Thu, R.string.Fri, R.string.Sat }[Calendar.getInstance()
                .get(Calendar.DAY_OF_WEEK) - 1]);
        assertEquals(today() + "(" + weekday + ")", date.getText().toString());

        // Clearing here lets the next runStartedService see only the service restarted by the date
        // change.
        shadowOf(app).clearStartedServices();
        date.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The date change restarts ShiService, and running it again redraws the same view that was
        // just blanked.
        runStartedService(ShiService.class);
        assertEquals(today() + "(" + weekday + ")", date.getText().toString());
    }

    @Test
    public void timeWidgetShowsTodayWithItsWeekdayAndOpensTheApp() {
        int id = addWidget(14, TimeWidgetProvider.class, R.layout.time_widget);
        runStartedService(TimeWidgetService.class);
        View widget = widgets.getViewFor(id);
        String weekday = app.getString(new int[] { R.string.sunday, R.string.monday, R.string.tuesday,
                R.string.wednesday, R.string.thursday, R.string.friday, R.string.staturday }[Calendar
                .getInstance().get(Calendar.DAY_OF_WEEK) - 1]);
        TextView date = widget.findViewById(R.id.time_widget_datetv);
        assertEquals(today() + "(" + weekday + ")", date.getText().toString());

        // Clearing here lets the next runStartedService see only the service restarted by this
        // provider's date change.
        shadowOf(app).clearStartedServices();
        date.setText("");
        // the date change as the system hands it to this provider (the other widgets' services stay out)
        ReflectionHelpers.callConstructor(TimeWidgetProvider.class).onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
        runStartedService(TimeWidgetService.class);
        assertEquals(today() + "(" + weekday + ")", date.getText().toString());

        // The click listener is checked on the widget's root view, which is what a tap on the home
        // screen hits.
        widget.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(StartActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
