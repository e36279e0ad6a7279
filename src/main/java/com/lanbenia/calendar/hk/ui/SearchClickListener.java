/*
 * Click handler that passes the click on to the fragment's listener. owner.listener is read at
 * click time, so a listener set or cleared after construction is honoured.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

/**
 * Forwards the click to the listener's search. The click is ignored when the listener is
 * null.
 */
final class SearchClickListener implements android.view.View.OnClickListener {

    final CalendarMonthFragment owner;

    SearchClickListener(CalendarMonthFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            owner.listener.onSearch();
    }
}
