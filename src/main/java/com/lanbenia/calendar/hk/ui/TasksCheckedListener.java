/*
 * Checked-change handler that reports all three type choices to the fragment's listener, if one is
 * set. Events and birthdays come from their checkboxes, and this box's new state is passed as the
 * middle argument.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.CompoundButton;

final class TasksCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment fragment;

    TasksCheckedListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CalendarFragment f = fragment;
        if (f.listener != null)
            f.listener.onTypesChosen(f.checkEvents.isChecked(), isChecked, f.checkBirthdays.isChecked());
    }
}
