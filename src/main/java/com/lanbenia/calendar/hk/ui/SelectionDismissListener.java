/*
 * Moves the calendar to a selected result's date and closes the overlay dialog if it is showing,
 * reaching the activity through a BirthdaysToggleListener. Exceptions are swallowed, so a failed
 * jump leaves the dialog open.
 */
package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

final class SelectionDismissListener
implements SelectionListener {

    final BirthdaysToggleListener toggle;

    SelectionDismissListener(BirthdaysToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onSelected(EventResult result) {
        BirthdaysToggleListener owner = this.toggle;
        try {
            owner.activity.calendarFragment.goToDate(result.date);
            if (owner.activity.overlayDialog.isShowing()) {
                owner.activity.overlayDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
