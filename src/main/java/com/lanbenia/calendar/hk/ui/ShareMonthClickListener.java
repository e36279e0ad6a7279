/*
 * Click handler that calls onShareMonth on the fragment's listener, which is looked up at click
 * time rather than at construction.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

/**
 * Forwards the click to the fragment's listener. Nothing happens when no listener is set.
 */
final class ShareMonthClickListener implements android.view.View.OnClickListener {

    /**
     * Fragment whose listener field is read on each click.
     */
    final CalendarMonthFragment owner;

    ShareMonthClickListener(CalendarMonthFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            owner.listener.onShareMonth();
    }
}
