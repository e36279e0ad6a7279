/*
 * Runs when a dialog opened from a calendar holder closes. It reaches the activity through the
 * holder, marks its calendar fragment dirty, then refreshes the badge count and widgets.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.DialogInterface;

final class HolderDismissListener implements DialogInterface.OnDismissListener {
    final CalendarHolder holder;

    HolderDismissListener(CalendarHolder holder) {
        this.holder = holder;

    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        holder.activity.calendarFragment.setDirty(true);
        General.refreshBadgeCount(holder.activity);
        General.refreshWidgets(holder.activity);
    }
}
