/*
 * Dismiss callback for a CalendarActivity dialog that refreshes the action buttons and then resets
 * the calendar fragment's navigation flag. It runs on every dismissal, whether by cancel or by
 * dismiss(), and needs calendarFragment to be non-null.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.DialogInterface;

final class SearchDialogDismissListener implements DialogInterface.OnDismissListener {
    final CalendarActivity activity;

    SearchDialogDismissListener(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    /**
     * Restores the action buttons and clears the navigation flag that the month and year dialog
     * sets when OK is pressed.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CalendarActivity calendarActivity = this.activity;
        calendarActivity.updateActionButtons();
        calendarActivity.calendarFragment.setNavigationFlag(false);
    }
}
