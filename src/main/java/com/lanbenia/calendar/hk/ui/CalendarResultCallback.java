/*
 * Responds to a selected event result by moving the activity's calendar fragment to the result's
 * date, then closing the sliding drawer if it is open. Any exception from either step is
 * swallowed.
 */
package com.lanbenia.calendar.hk.ui;

import app.model.EventResult;
import app.model.SelectionListener;

final class CalendarResultCallback implements SelectionListener {
    final CalendarActivity activity;

    CalendarResultCallback(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public final void onSelected(EventResult eventResult) {
        CalendarActivity calendarActivity = this.activity;
        try {
            calendarActivity.calendarFragment.goToDate(eventResult.date);
            if (calendarActivity.slidingDrawer.isOpened()) {
                calendarActivity.slidingDrawer.close();
            }
        } catch (Exception e) {
        }
    }
}
