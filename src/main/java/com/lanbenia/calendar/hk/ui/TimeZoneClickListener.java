package com.lanbenia.calendar.hk.ui;

import android.view.View;

import java.util.TimeZone;

import time.CalendarDate;

final class TimeZoneClickListener implements View.OnClickListener {
    final CalendarFragment fragment;

    TimeZoneClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CalendarFragment f = fragment;
        // Does nothing when there is no optionListener. Otherwise it applies the device's default
        // time zone as of the click.
        if (f.optionListener != null)
            f.setTimeZone(CalendarDate.fromTimeZone(TimeZone.getDefault()));
    }
}
