/*
 * Each broadcast runs General's setup in a fixed order (app info, preferences, time zone,
 * resources) before the badge notification is shown, and only then starts BootBroadcastTask with
 * this receiver.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives boot, time, date, time-zone and daily-alarm broadcasts: it reloads the app's state,
 * shows the day's badge and notification, and hands the action to BootBroadcastTask.
 */
public class BroadcastListener extends BroadcastReceiver {

    /**
     * Overwritten on every receive before the task starts, so the task gets a receiver that holds
     * the current action.
     */
    String action;

    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        // The application context is stored only when none is set yet.
        if (General.appContext == null)
            General.appContext = context.getApplicationContext();
        General.loadAppInfo(context);
        General.initPreferences(context);
        General.applyTimeZone(context);
        General.loadResources(context);
        General.showBadgeNotification(context);
        new BootBroadcastTask(this).execute();
    }
}
