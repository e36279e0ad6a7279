/*
 * Selection callback for search results that moves the activity's calendar fragment to the chosen
 * result's date and then closes the overlay dialog. The isShowing check stops a later selection
 * from dismissing a dialog that is already closed. A null result or a missing fragment throws
 * inside the try and is ignored.
 */
package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

/**
 * Moves the calendar fragment to the result's date, then closes the overlay if it is still
 * showing. A failure while moving skips the dismiss.
 */
final class SearchRangeResultCallback implements SelectionListener {
    final EventSearchRangeListener host;

    SearchRangeResultCallback(EventSearchRangeListener filter) {
        host = filter;
    }

    @Override
    public final void onSelected(EventResult result) {
        EventSearchRangeListener filter = host;
        try {
            filter.activity.calendarFragment.goToDate(result.date);
            if (filter.activity.overlayDialog.isShowing()) {
                filter.activity.overlayDialog.dismiss();
            }
        } catch (Exception ex) {
            // ignore
        }
    }
}
