/*
 * Reports the chosen event types to the fragment's listener whenever a bound check box changes.
 * Nothing is reported while the fragment's listener is null, and later changes still report once
 * one is set.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.CompoundButton;

/**
 * When a bound box changes, its new state goes as the first option, while checkTasks and
 * checkBirthdays are read fresh.
 */
final class EventsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarMonthFragment owner;

    EventsCheckedListener(CalendarMonthFragment calendarMonthFragment) {
        this.owner = calendarMonthFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.owner.listener != null) {
            this.owner.listener.onTypesChosen(isChecked, this.owner.checkTasks.isChecked(), this.owner.checkBirthdays.isChecked());
        }
    }
}
