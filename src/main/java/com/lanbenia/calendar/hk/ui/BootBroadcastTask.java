/*
 * Runs a fixed sequence of General calls off the UI thread for a BroadcastListener. It applies the
 * time zone, loads app info, resources and preferences, and refreshes widgets, each time reading
 * General.appContext. It then schedules the daily alarm, but only when the listener's action is
 * boot-completed or time-zone-changed. The result string is empty on success and holds the
 * exception message on failure, and the empty onPostExecute does nothing with it.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.os.AsyncTask;

final class BootBroadcastTask extends AsyncTask<String, Void, String> {

    final BroadcastListener listener;

    BootBroadcastTask(BroadcastListener listenerRef) {
        this.listener = listenerRef;
    }

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final String doInBackground(String... params) {
        String resultMessage;
        BroadcastListener receiver = listener;
        try {
            Context context = General.appContext;
            General.applyTimeZone(context);
            Context context2 = General.appContext;
            General.loadAppInfo(context2);
            Context context3 = General.appContext;
            General.loadResources(context3);
            Context context4 = General.appContext;
            General.initPreferences(context4);
            Context context5 = General.appContext;
            General.refreshWidgets(context5);
            // A null action throws here; the exception is caught below, so the alarm is not
            // scheduled.
            String action = receiver.action;
            String bootAction = "android.intent.action.BOOT_COMPLETED";
            // compareTo returns nonzero when the strings differ. Any action other than these two
            // returns after the widget refresh, without scheduling the alarm.
            if (action.compareTo(bootAction) != 0) {
                String timeZoneAction = "android.intent.action.TIMEZONE_CHANGED";
                if (receiver.action.compareTo(timeZoneAction) != 0) {
                    return "";
                }
            }
            Context context6 = General.appContext;
            General.scheduleDailyAlarm(context6);
            return "";
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so a failure with no
            // message still yields a non-empty result.
            resultMessage = String.valueOf(e.getMessage());
        }
        return resultMessage;
    }

    @Override
    protected final void onProgressUpdate(Void... values) {
    }

    @Override
    protected final void onPostExecute(String result) {
    }
}
