/*
 * Moves the calendar to a search result's date through the owning search listener's activity, then
 * dismisses the overlay dialog if it is still showing. Exceptions from either step are swallowed.
 */
package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

final class SearchResultCallback implements SelectionListener {
    final EventSearchQueryListener owner;

    SearchResultCallback(EventSearchQueryListener searchListener) {
        this.owner = searchListener;
    }

    @Override
    public final void onSelected(EventResult eventResult) {
        EventSearchQueryListener searchListener = this.owner;
        try {
            searchListener.activity.calendarFragment.goToDate(eventResult.date);
            if (searchListener.activity.overlayDialog.isShowing()) {
                searchListener.activity.overlayDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
