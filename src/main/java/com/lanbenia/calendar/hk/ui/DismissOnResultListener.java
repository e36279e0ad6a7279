/*
 * When a search result is chosen, moves the activity's calendar fragment to the result's date,
 * then closes the overlay dialog if it is still showing.
 */
package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

@SuppressWarnings("ALL")
final class DismissOnResultListener implements SelectionListener {
    DismissOnResultListener(final FilterCheckedListener owner) {
        this.owner = owner;
    }

    final FilterCheckedListener owner;
    @Override
    public final void onSelected(EventResult result) {
        final FilterCheckedListener caller = owner;

        // Any exception, such as a null result, is swallowed, so the selection simply has no
        // effect.
        try {
            caller.activity.calendarFragment.goToDate(result.date);
            if (caller.activity.overlayDialog.isShowing()) {
                caller.activity.overlayDialog.dismiss();
            }
        }
        catch (Exception ignore) {}
    }

}
