/*
 * Dismisses the captured activity's overlayDialog when the attached view is clicked; which view
 * was clicked makes no difference.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ActivityDismissClickListener implements View.OnClickListener {

    final CalendarActivity activity;

    ActivityDismissClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.overlayDialog.dismiss();
    }
}
