package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

/**
 * Moves the calendar to the selected date, refreshes badge and widgets, then closes the overlay.
 * Any exception is swallowed and skips the steps after it.
 */
final class EventClickListener implements SelectionListener {
	final CalendarActivity activity;
	EventClickListener(CalendarActivity act) {
		activity = act;
	}
	@Override
	public final void onSelected(EventResult result) {
		try {
			activity.calendarFragment.goToDate(result.date);
			activity.calendarFragment.setNavigationFlag(true);
			
			General.refreshBadgeCount(activity);
			
			General.refreshWidgets(activity);
			
			if (activity.overlayDialog.isShowing()) activity.overlayDialog.dismiss();
		} catch (Exception e) {
			
		}
	}
}
