/*
 * Background task that brings every placed instance of the two-day widget up to date. It prepares
 * General's shared static state, then has WidgetViewTwoDays load its today and upcoming entries.
 * Next it builds one RemoteViews per widget id, showing the first entry of each list, with a tap
 * action that opens Splash. Any exception stops the work, and its message becomes the task's
 * result, which onPostExecute drops.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RemoteViews;

/**
 * Refreshes every two-day widget instance in the background: General is set up, entries are
 * loaded, then each instance gets fresh views.
 */
final class LoadEventsTask extends AsyncTask< String, Void, String > {

	/**
	 * Supplies the entry lists and the layout id, and its class decides which widget ids are
	 * updated.
	 */
	final WidgetViewTwoDays widget;

	LoadEventsTask(WidgetViewTwoDays w) {
		widget = w;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// The setup order matches EventListViewsFactory.reloadData, and loadEntries depends on
			// it.
			General.loadResources(General.appContext);
			General.filterKeys = General.appContext.getResources().getStringArray(R.array.Filter_Event_Key_Value);
			General.initPreferences(General.appContext);
			General.applyTimeZone(General.appContext);
			General.calendarTypeCache = General.getCalendarType();
			WidgetViewTwoDays.loadEntries(widget);
			// Built from the widget's runtime class, so only ids bound to that provider are
			// returned. When no instance is placed, the loop is skipped and the task still returns
			// the empty string.
			final ComponentName widgetComponent = new ComponentName(General.appContext,
					widget.getClass());
			final AppWidgetManager widgetManager = AppWidgetManager.getInstance(General.appContext);
			for (final int widgetId : widgetManager.getAppWidgetIds(widgetComponent)) {
				final RemoteViews remoteView = new RemoteViews(General.appContext.getPackageName(),
						widget.layoutId);
				// todayEntries and upcomingEntries each need at least one element. An empty list
				// throws, which ends the loop, and the task returns the message.
				remoteView.setTextViewText(R.id.one_event_title, widget.todayEntries.get(0).getFirst());
				remoteView.setTextViewText(R.id.one_days_till, WidgetViewTwoDays.getTodayText(widget));
				String oneDaysTillText = widget.upcomingEntries.get(0).getFirst();
				remoteView.setTextViewText(R.id.two_event_title, oneDaysTillText);
				// getUpcomingText is given the upcoming title just shown, and its result replaces
				// the variable for the days-till field.
				oneDaysTillText = WidgetViewTwoDays.getUpcomingText(widget, oneDaysTillText);
				remoteView.setTextViewText(R.id.two_days_till, oneDaysTillText);
				final Intent intent = new Intent(General.appContext, Splash.class);
				// Apps targeting Android 12 and later must state PendingIntent mutability. A tap
				// on any instance opens Splash.
				final PendingIntent pendingIntent = PendingIntent.getActivity(
						General.appContext, 0, intent,
						PendingIntent.FLAG_IMMUTABLE);
				remoteView.setOnClickPendingIntent(R.id.calendar_widget_root_layout, pendingIntent);
				widgetManager.updateAppWidget(widgetId,
						remoteView);
			}
			// An empty string means success; otherwise the exception message is returned.
			return "";
		} catch (Exception e) {
			// String.valueOf turns a null message into the text null, so a failure never produces
			// the empty success value.
			return String.valueOf(e.getMessage());
		}
	}

	@Override
	protected void onPostExecute(String result) {
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Void... values) {
	}
}
