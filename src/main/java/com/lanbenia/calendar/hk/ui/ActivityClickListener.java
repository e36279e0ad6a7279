/*
 * Forwards a click on whatever view it is attached to into CalendarActivity.showEntryEditor,
 * passing the activity captured at construction.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

    final CalendarActivity activity;

    ActivityClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalendarActivity.showEntryEditor(activity);
    }
}
