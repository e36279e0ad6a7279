/*
 * Holds one CalendarFragment and, on each click, asks it to show the current day; the fragment's
 * listener field decides whether the move happens at all.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

import java.util.TimeZone;

import hirondelle.date4j.DateTime;

final class TodayClickListener implements View.OnClickListener {
    final CalendarFragment fragment;

    TodayClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CalendarFragment f = fragment;
        // Does nothing when there is no listener. Otherwise it applies the device's default
        // time zone to find today and goes to that day.
        if (f.listener != null)
            f.goToDay(DateTime.today(TimeZone.getDefault()));
    }
}
