/*
 * Adds to CalendarMonthFragment the listeners for the tasks and birthdays boxes, the title, the
 * year label and the refresh button, plus the theme colours. All of these are set in
 * onViewCreated, once the base class has found the views. The other methods are thin entry points
 * that let outside code refresh the pages, jump to a day or lock swiping.
 */
package com.lanbenia.calendar.hk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.model.CalendarConverter;
import hirondelle.date4j.DateTime;

/**
 * The app's month grid: type boxes for the drawer list, the month title that opens the month and
 * year picker, the year label that goes back to today, and a refresh button, in the theme's colours.
 */
public class CalendarFragment extends CalendarMonthFragment {
    /** Set after a jump to a chosen date, cleared when the search dialog closes. */
    boolean navigationFlag;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkTasks, titleView and the other fields were found in
        // CalendarMonthFragment.onCreateView, which runs before this, so none is null here.
        checkTasks.setOnCheckedChangeListener(new TasksCheckedListener(this));
        checkBirthdays.setOnCheckedChangeListener(new BirthdaysCheckedListener(this));
        titleView.setOnClickListener(new MonthPickerClickListener(this));
        yearView.setOnClickListener(new TodayClickListener(this));
        view.findViewById(R.id.calendar_refresh_button).setOnClickListener(new RefreshClickListener(this));
        ((View) titleView.getParent()).setBackgroundColor(General.parseColor(General.calendarTitleBackColor));
        titleView.setTextColor(General.parseColor(General.monthTitleTextColor));
        yearView.setTextColor(General.parseColor(General.monthTitleTextColor));
        ((TextView) view.findViewById(R.id.calendar_search_button)).setTextColor(General.parseColor(General.searchButtonTextColor));
        ((TextView) view.findViewById(R.id.calendar_share_button)).setTextColor(General.parseColor(General.shareButtonTextColor));
        ((TextView) view.findViewById(R.id.calendar_refresh_button)).setTextColor(General.parseColor(General.monthTitleTextColor));
    }

    /** Re-reads every cell's events and redraws the pages. */
    public void reloadEvents() {
        // Each of the four page adapters gets a fresh options map from getOptions, so the current
        // disabled dates and date limits apply, and then redraws.
        for (Object adapter : adapters) {
            ((CalendarAdapter) adapter).setOptions(getOptions());
            ((CalendarAdapter) adapter).notifyDataSetChanged();
        }
    }

    public void setDirty(boolean dirty) {
        // Only true does anything; false is ignored.
        if (dirty) reloadEvents();
    }

    /** Goes to the given day, today when called from the year label. */
    public void goToDay(DateTime day) {
        // Converted to a Date for goToDate, which returns early when the day falls in the month
        // already shown.
        goToDate(CalendarConverter.toDate(day));
    }

    /** Swiping between months is on only while the drawer list is closed. */
    public void setToggleState(boolean swipeEnabled) {
        // Disabling the pager is what stops the month swipe.
        pager.setEnabled(swipeEnabled);
    }

    public void setNavigationFlag(boolean flag) {
        navigationFlag = flag;
    }
}
