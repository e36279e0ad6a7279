/*
 * Reports all three type filters to the fragment's listener when the birthdays box changes: events
 * and tasks are read from their boxes, birthdays from the new state.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.CompoundButton;

final class BirthdaysCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment fragment;

    BirthdaysCheckedListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CalendarFragment f = fragment;
        // With no listener set, the change is dropped.
        if (f.listener != null)
            f.listener.onTypesChosen(f.checkEvents.isChecked(), f.checkTasks.isChecked(), isChecked);
    }
}
