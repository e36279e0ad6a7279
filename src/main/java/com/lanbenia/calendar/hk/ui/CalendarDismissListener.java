/*
 * Runs when an activity dialog closes. It marks the calendar fragment dirty, then refreshes the
 * badge count and the widgets, in that order.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.DialogInterface;

final class CalendarDismissListener implements DialogInterface.OnDismissListener {
    final CalendarActivity activity;

    CalendarDismissListener(CalendarActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        CalendarActivity owner = this.activity;
        owner.calendarFragment.setDirty(true);
        General.refreshBadgeCount(owner);
        General.refreshWidgets(owner);
    }
}
