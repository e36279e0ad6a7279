/*
 * Click handler that dismisses the calendar activity's shared overlay dialog, reached through the
 * activity captured at construction.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final CalendarActivity activity;

    CancelClickListener(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.overlayDialog.dismiss();
    }
}
