/*
 * Opens the date picker for the start date. A click resets the DatePickerView to the span from
 * entryDate to ten years on and moves the selection and scroll position to startDate. It fills the
 * month, day and year texts from startDate, then shows page one and hides the copy, paste and
 * share buttons. Calendar arithmetic and formatting use General.timeZone with the app locale.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

final class ShowStartDatePickerClickListener implements android.view.View.OnClickListener {

    final CalendarHolder parent;

    final TextView selectorView, monthText, dayText, yearText;
    final RelativeLayout pageOne, pageTwo, pageThree, pageFour;
    final DatePickerView datePicker;

    ShowStartDatePickerClickListener(CalendarHolder parent, DatePickerView datePicker, TextView calendarSelectorYear, TextView monthTextView, TextView dayTextView, TextView yearTextView, RelativeLayout pageOne, RelativeLayout pageTwo, RelativeLayout pageThree, RelativeLayout pageFour
    ) {
        this.parent = parent;
        this.datePicker = datePicker;
        this.selectorView = calendarSelectorYear;
        this.monthText = monthTextView;
        this.dayText = dayTextView;
        this.yearText = yearTextView;
        this.pageOne = pageOne;
        this.pageTwo = pageTwo;
        this.pageThree = pageThree;
        this.pageFour = pageFour;
    }

    @Override
    public final void onClick(View view) {
        // The maximum is entryDate plus ten years in General.timeZone; a leap-day entryDate gives
        // the 28th of February, since that later year cannot be a leap year.
        Calendar calendar = Calendar.getInstance(General.timeZone);
        calendar.setTime(parent.activity.entryDate);
        calendar.add(Calendar.YEAR, 10);
        Date min = parent.activity.entryDate;
        Date max = calendar.getTime();
        datePicker.init(min, max).setSelectionMode(1);
        parent.activity.cachedYear = (selectorView.getId());

        // The custom day view and an empty decorator list are applied on each click, so earlier
        // settings on this picker do not remain.
        datePicker.setCustomDayView(new DefaultDayViewAdapter());

        datePicker.setDecorators(Collections.<Date>emptyList());

        // The picker both selects startDate and scrolls to it, so the current start date is on
        // screen.
        datePicker.selectDate(parent.activity.startDate);
        datePicker.scrollToDate(parent.activity.startDate);

        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("MMM", General.getAppLocale());
        sdf.setTimeZone(General.timeZone);
        String month = sdf.format(parent.activity.startDate);

        // The no-argument toUpperCase follows the default locale rather than the app locale used
        // for formatting.
        monthText.setText(month.toUpperCase());

        // The dd pattern always gives two digits; the fourth day becomes 04.
        sdf = new SimpleDateFormat("dd", General.getAppLocale());
        sdf.setTimeZone(General.timeZone);
        String day = sdf.format(parent.activity.startDate);

        dayText.setText(day);

        calendar = Calendar.getInstance(General.timeZone);
        calendar.setTime(parent.activity.startDate);

        sdf = new SimpleDateFormat("yyyy", General.getAppLocale());
        sdf.setTimeZone(General.timeZone);

        // The year is formatted through General.formatDate, while month and day call sdf.format
        // directly.
        String year = General.formatDate(parent.activity.startDate, sdf);

        yearText.setText(year);

        // Page one becomes visible and pages two to four turn INVISIBLE, keeping their space in
        // the layout.
        pageOne.setVisibility(View.VISIBLE);
        pageTwo.setVisibility(View.INVISIBLE);
        pageThree.setVisibility(View.INVISIBLE);
        pageFour.setVisibility(View.INVISIBLE);

        // The copy, paste and share buttons are removed from the layout with GONE while page one
        // is up.
        parent.activity.copyButton.setVisibility(View.GONE);
        parent.activity.pasteButton.setVisibility(View.GONE);
        parent.activity.shareButton.setVisibility(View.GONE);

    }
}
