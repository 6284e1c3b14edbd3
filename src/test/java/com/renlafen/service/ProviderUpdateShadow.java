package com.renlafen.service;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget host for the tests: like the system's widget service, an update addressed to a
 * provider's ComponentName goes to every widget id bound to that provider (Robolectric's shadow
 * only handles updates by id).
 */
@Implements(AppWidgetManager.class)
public class ProviderUpdateShadow extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
