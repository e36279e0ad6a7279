/*
 * Reloads the owning fragment's events on click; the clicked view is not consulted.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final CalendarFragment owner;

    RefreshClickListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.reloadEvents();
    }
}
