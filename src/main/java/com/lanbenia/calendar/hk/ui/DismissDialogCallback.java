package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

/**
 * Moves the calendar to the selected date and closes the overlay if it is open. Any exception is swallowed.
 */
final class DismissDialogCallback implements SelectionListener {
	final FilterChangeListener holder;

	DismissDialogCallback(FilterChangeListener l) {
		super();
		holder = l;
	}

	@Override
	public final void onSelected(EventResult result) {
		try {
			holder.activity.calendarFragment.goToDate(result.date);
			if (holder.activity.overlayDialog.isShowing())
				holder.activity.overlayDialog.dismiss();
		} catch (Exception e) {

		}
	}
}
