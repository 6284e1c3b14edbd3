/*
 * Shares CalendarService's static views and counters with the widget. Three triggers cause a full
 * rebuild: CalendarWidget.needsRefresh, AppState.alarmActive and the hour text "00". A rebuild
 * calls rebuildCalendar, renderCalendar and computeLayout in that order; the first and third
 * triggers call refreshDate before them. Every tick ends by resetting the click intent and calling
 * updateAppWidget. A tick that throws is logged, and the loop goes on.
 */
package com.renlafen.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.renlafen.activity.StartActivity;

import java.util.Date;

/**
 * Ticks once per second while CalendarService.serviceRunning is true. It updates the time text and pushes
 * views to every CalendarWidget instance.
 */
final class WidgetUpdateTask implements Runnable {
    private CalendarService service;

    WidgetUpdateTask(CalendarService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        while (CalendarService.serviceRunning) {
            try {
                Thread.sleep(1000L);

                CalendarService.views.setTextViewText(2131427406,
                        this.service.hourMinuteFormat.format(new Date(System.currentTimeMillis())));

                // needsRefresh forces a rebuild on each tick until refreshCount reaches 20. That
                // is about 20 seconds; then both values are reset.
                if (CalendarWidget.needsRefresh) {
                    CalendarService.refreshCount += 1;
                    this.service.refreshDate();
                    CalendarService.views.setTextViewText(2131427406, this.service.hourMinuteFormat.format(new Date(System.currentTimeMillis())));
                    service.getApplicationContext();
                    CalendarService.rebuildCalendar();
                    CalendarService.renderCalendar(this.service.getApplicationContext(), CalendarService.views);
                    CalendarService.calendarMonth.computeLayout();
                    if (CalendarService.refreshCount % 20 == 0) {
                        CalendarWidget.needsRefresh = false;
                        CalendarService.refreshCount = 0;
                    }
                }
                // alarmActive forces rebuilds for 50 ticks. On the 50th tick the flag is cleared,
                // but that tick still rebuilds. This path does not call refreshDate.
                if (com.renlafen.common.AppState.alarmActive) {
                    CalendarService.updateCount = CalendarService.updateCount + 1;
                    if (CalendarService.updateCount == 50) {
                        com.renlafen.common.AppState.alarmActive = false;
                        CalendarService.updateCount = 0;
                    }

                    CalendarService.views.setTextViewText(2131427406, service.hourMinuteFormat.format(new Date(System.currentTimeMillis())));
                    service.getApplicationContext();
                    CalendarService.rebuildCalendar();
                    CalendarService.renderCalendar(service.getApplicationContext(), CalendarService.views);
                    CalendarService.calendarMonth.computeLayout();
                }

                // While hourFormat renders the current time as "00", every tick refreshes the date
                // and rebuilds the calendar.
                String t = service.hourFormat.format(new Date(System.currentTimeMillis()));
                if (t.equals("00")) {
                    service.refreshDate();
                    CalendarService.views.setTextViewText(2131427406, service.hourMinuteFormat.format(new Date(System.currentTimeMillis())));
                    service.getApplicationContext();
                    CalendarService.rebuildCalendar();
                    CalendarService.renderCalendar(service.getApplicationContext(), CalendarService.views);
                    CalendarService.calendarMonth.computeLayout();
                }

                Intent intent = new Intent(service.getApplicationContext(), StartActivity.class);
                // The same intent and request code 0 on every tick make getActivity return the
                // matching existing PendingIntent instead of a new one.
                PendingIntent pendingIntent = PendingIntent.getActivity(service.getApplicationContext(), 0, intent, 0);
                CalendarService.views.setOnClickPendingIntent(2131427404, pendingIntent);

                AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(service.getApplicationContext());
                ComponentName componentName3 = new ComponentName(service.getApplicationContext(), CalendarWidget.class);
                // Updating by ComponentName pushes the views to every placed instance of
                // CalendarWidget.
                appWidgetManager3.updateAppWidget(componentName3, CalendarService.views);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
