/*
 * Forwards a click to the owning fragment's listener, passing the fragment's current month and
 * year. Nothing happens while no listener is set.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final CalendarFragment owner;

    ActionClickListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        if (owner.listener != null){
            owner.listener.onMonthYearSelected(owner.month, owner.year);
        }
    }
}
