package com.lanbenia.calendar.hk.ui;

import android.widget.CompoundButton;

/**
 * When a bound box changes, its new state goes as the first option, while secondOption and
 * thirdOption are read fresh.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CalendarMonthFragment owner;

    CheckedChangeListener(CalendarMonthFragment calendarMonthFragment) {
        this.owner = calendarMonthFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isHDV) {
        if (this.owner.listener != null) {
            this.owner.listener.onOptionsChanged(isHDV, this.owner.secondOption.isChecked(), this.owner.thirdOption.isChecked());
        }
    }
}
