/*
 * Refreshes the weekly widgets by starting a new WidgetUpdateTask for every update request and for
 * every other broadcast this provider receives.
 */
package com.lanbenia.calendar.hk.ui;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * The weekly list widget: WidgetUpdateTask binds each placed widget to WidgetServiceWeekly.
 */
public class WidgetProviderWeekly extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        new WidgetUpdateTask(this).execute();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // For an update broadcast, super.onReceive has already called onUpdate, which started a
        // task, so skipping that action here keeps it to one task per update.
        if (!AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()))
            new WidgetUpdateTask(this).execute();
    }
}
