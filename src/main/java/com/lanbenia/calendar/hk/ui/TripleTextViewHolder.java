/*
 * onMonthChanged builds three new SimpleDateFormat objects on each call, each set to
 * General.timeZone and the app locale, and uses the same month, day and year patterns as the start
 * and end date-picker listeners.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the date the date picker stands on in three text views: month, day and year.
 */
final class TripleTextViewHolder implements util.MonthChangedListener {

    final TextView tvFirst;
    final TextView tvSecond;
    final TextView tvThird;

    TripleTextViewHolder(TextView tvFirst, TextView tvSecond, TextView tvThird) {
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }


    @Override
    public final void onMonthChanged(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM", General.getAppLocale());
        format.setTimeZone(General.timeZone);
        // The month is uppercased with the default locale, and the day is zero-padded, so day 9
        // shows as 09.
        tvFirst.setText(format.format(date).toUpperCase());
        format = new SimpleDateFormat("dd", General.getAppLocale());
        format.setTimeZone(General.timeZone);
        tvSecond.setText(format.format(date));
        format = new SimpleDateFormat("yyyy", General.getAppLocale());
        format.setTimeZone(General.timeZone);
        tvThird.setText(General.formatDate(date, format));
    }
}
