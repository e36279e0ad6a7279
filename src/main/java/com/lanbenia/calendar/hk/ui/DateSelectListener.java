/*
 * On click, formats the stored date as yyyyMMdd in the app's time zone and passes that string,
 * with the holder's activity, to CalendarActivity.shareEvents.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("ALL")
final class DateSelectListener implements View.OnClickListener {

    DateSelectListener(final CalendarHolder activity, final Date date) {
        this.activity = activity;
        this.date = date;
    }

    final Date date;
    final CalendarHolder activity;
    @Override
    public final void onClick(View view) {
        try {
            // Locale.US keeps the output to ASCII digits: a four-digit year, then a two-digit
            // month and day. Any failure while formatting or sharing is ignored.
            DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
            formatter.setTimeZone(General.timeZone);
            final String formattedDate = formatter.format(date);
            CalendarActivity.shareEvents(activity.activity, formattedDate);
        } catch (Exception ignore) {}
    }
}
