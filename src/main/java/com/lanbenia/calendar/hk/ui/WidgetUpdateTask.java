/*
 * Refreshes each placed instance of the weekly widget provider in the background. For each app
 * widget id, it builds RemoteViews from the day widget layout and binds the grid to
 * WidgetServiceWeekly through an intent that carries that id. It then sets a click template that
 * opens Splash and pushes the views to the AppWidgetManager. Any exception stops the loop, and its
 * message becomes the task's result.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RemoteViews;

final class WidgetUpdateTask extends AsyncTask {
    WidgetUpdateTask(final WidgetProviderWeekly widget) {
        provider = widget;
    }

    final WidgetProviderWeekly provider;

    @Override
    protected final Object doInBackground(Object[] objs) {
        String result = "";
        try {
            final ComponentName name = new ComponentName(General.appContext, provider.getClass());
            final AppWidgetManager manager = AppWidgetManager.getInstance(General.appContext);
            final int[] ids = manager.getAppWidgetIds(name);
            final int count = ids.length;

            int index = 0;
            while (index < count) {
                int appWidgetId = ids[index];
                final RemoteViews view = new RemoteViews(General.appContext.getPackageName(), R.layout.day_widget_layout);
                final Intent intent = new Intent(General.appContext, WidgetServiceWeekly.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Storing the intent's own URI form as its data makes the intents for different
                // widget ids compare as unequal. The system then keeps a separate adapter for each
                // widget instead of reusing one.
                intent.setData(Uri.parse(intent.toUri(1)));
                view.setRemoteAdapter(R.id.gvMonthCalendarWidget, intent);
                // This call passes the whole ids array, so each pass through the loop asks every
                // widget's grid to reload its data.
                manager.notifyAppWidgetViewDataChanged(ids, R.id.gvMonthCalendarWidget);
                final Intent startIntent = new Intent(General.appContext, Splash.class);
                // Request code 0 and an identical Splash intent on each pass make every widget
                // share one PendingIntent template.
                PendingIntent pIntent = PendingIntent.getActivity(General.appContext, 0, startIntent, PendingIntent.FLAG_IMMUTABLE);
                view.setPendingIntentTemplate(R.id.gvMonthCalendarWidget, pIntent);
                manager.updateAppWidget(appWidgetId, view);
                index++;
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into "null", so the result is never null. It is
            // "" on success.
            result = String.valueOf(e.getMessage());
        }
        return (Object)result;
    }

    @Override
    protected final void onPostExecute(Object object) {
        final String result = (String)object;
    }

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final void onProgressUpdate(Object[] objs) {
        final Void[] values = (Void[])objs;
    }
}
