package com.lanbenia.calendar.hk.ui;

import android.widget.CompoundButton;

/**
 * When a bound box changes, its new state goes as the first option, while checkSecond and
 * checkThird are read fresh.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarMonthFragment owner;

    CheckedChangeListener(CalendarMonthFragment calendarMonthFragment) {
        this.owner = calendarMonthFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isHDV) {
        if (this.owner.listener != null) {
            this.owner.listener.onTypesChosen(isHDV, this.owner.checkSecond.isChecked(), this.owner.checkThird.isChecked());
        }
    }
}
