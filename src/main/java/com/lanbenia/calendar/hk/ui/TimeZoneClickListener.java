package com.lanbenia.calendar.hk.ui;

import android.view.View;

import java.util.TimeZone;

import hirondelle.date4j.DateTime;

final class TimeZoneClickListener implements View.OnClickListener {
    final CalendarFragment fragment;

    TimeZoneClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CalendarFragment f = fragment;
        // Does nothing when there is no listener. Otherwise it applies the device's default
        // time zone as of the click.
        if (f.listener != null)
            f.setTimeZone(DateTime.today(TimeZone.getDefault()));
    }
}
