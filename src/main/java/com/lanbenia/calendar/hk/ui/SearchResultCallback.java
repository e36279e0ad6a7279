package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

final class SearchResultCallback implements SelectionListener {
    final SearchQueryListener3 owner;

    SearchResultCallback(SearchQueryListener3 searchQueryListener3) {
        this.owner = searchQueryListener3;
    }

    /**
     * Jumps the calendar to the result's date, then closes the overlay dialog if it is still
     * showing.
     */
    @Override
    public final void onSelected(EventResult eventResult) {
        SearchQueryListener3 searchQueryListener3 = this.owner;
        // Exceptions are swallowed, so if goToDate throws, the dialog stays open.
        try {
            searchQueryListener3.activity.calendarFragment.goToDate(eventResult.date);
            if (searchQueryListener3.activity.overlayDialog.isShowing()) {
                searchQueryListener3.activity.overlayDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
