/*
 * Hands the widget host an EventListViewsFactory built from the application context and the
 * binding intent.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetServiceWeekly extends RemoteViewsService {
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new EventListViewsFactory(this.getApplicationContext(), intent);

	}
}
