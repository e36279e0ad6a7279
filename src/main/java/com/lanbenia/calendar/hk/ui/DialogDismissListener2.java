package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

/**
 * Shows the result's events in the calendar fragment, then closes the overlay if it is still
 * showing. A failure while showing the events skips the dismiss.
 */
final class DialogDismissListener2 implements SelectionListener {
    final SearchFilterListener host;

    DialogDismissListener2(SearchFilterListener filter) {
        host = filter;
    }

    @Override
    public final void onSelected(EventResult result) {
        SearchFilterListener filter = host;
        try {
            filter.activity.calendarFragment.showEvents(result.events);
            if (filter.activity.overlayDialog.isShowing()) {
                filter.activity.overlayDialog.dismiss();
            }
        } catch (Exception ex) {
            // ignore
        }
    }
}
