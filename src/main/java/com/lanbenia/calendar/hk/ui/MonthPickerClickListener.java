/*
 * Passes a click on to the fragment's listener with the fragment's current month and year, and
 * does nothing when no listener is set.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class MonthPickerClickListener implements View.OnClickListener {

    final CalendarFragment fragment;

    MonthPickerClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only report when a listener is set
        if (fragment.listener != null) {
            fragment.listener.onMonthYearSelected(fragment.month, fragment.year);
        }
    }
}
