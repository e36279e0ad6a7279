/*
 * Builds one month block of the picker as nested LinearLayouts. create makes the fixed parts once:
 * the title, the optional weekday row and an empty week container, so the children are always in
 * that order. init then fills the week container from descriptors each time the month is shown.
 * DefaultDayViewAdapter both creates each cell and adds it to its row, so this class only sets the
 * text, tag, colours, state and click listener. dividerColor is set as the block's own background,
 * behind the cells.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.model.DatePickerCallback;

/**
 * One month of the date picker: its title, the weekday header and one row of day cells per week.
 * Only days of the range can be tapped; picked days get a coloured background.
 */
public class DatePickerMonthView extends LinearLayout {
    private TextView title;
    private LinearLayout weeks;
    private DatePickerCallback listener;
    private DefaultDayViewAdapter dayAdapter;
    private int dayBackground;
    private int dayTextColor;
    private List decorators;

    public DatePickerMonthView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Factory used instead of the constructor: it copies the picker's settings into the new view.
     * weekdayFormat and today serve only the weekday header.
     */
    static DatePickerMonthView create(ViewGroup parent, LayoutInflater inflater, DateFormat weekdayFormat,
                                      DatePickerCallback listener, Calendar today, int dividerColor, int dayBackground,
                                      int dayTextColor, int titleTextColor, boolean showHeader, int headerTextColor,
                                      List decorators, Locale locale, boolean alwaysShowDigits, DefaultDayViewAdapter dayAdapter) {
        DatePickerMonthView view = new DatePickerMonthView(parent.getContext());
        view.setBackgroundColor(dividerColor);
        view.listener = listener;
        view.dayAdapter = dayAdapter;
        view.dayBackground = dayBackground;
        view.dayTextColor = dayTextColor;
        view.decorators = decorators;
        view.title = new TextView(parent.getContext());
        view.title.setGravity(Gravity.CENTER);
        view.title.setTextColor(titleTextColor);
        view.title.setTypeface(Typeface.DEFAULT_BOLD);
        view.addView(view.title);
        if (showHeader) {
            LinearLayout header = new LinearLayout(parent.getContext());
            // A clone, so moving to the first weekday does not change the Calendar passed in as
            // today.
            Calendar day = (Calendar) today.clone();
            // Setting DAY_OF_WEEK to the locale's first weekday moves within the same week. The
            // loop then steps one day per header cell, giving Sunday to Saturday where weeks start
            // on Sunday.
            day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
            for (int i = 0; i < 7; i++) {
                // makeCellView already adds the cell to header, so there is no addView here.
                TextView name = dayAdapter.makeCellView(header);
                name.setText(weekdayFormat.format(day.getTime()));
                name.setTextColor(headerTextColor);
                day.add(Calendar.DATE, 1);
            }
            view.addView(header);
        }
        view.weeks = new LinearLayout(parent.getContext());
        view.weeks.setOrientation(VERTICAL);
        view.addView(view.weeks);
        return view;
    }

    void setDecorators(List decorators) {
        this.decorators = decorators;
    }

    /**
     * cells is a list of weeks, each a list of DatePickerCellDescriptor; the rows are rebuilt from
     * scratch on every call.
     */
    void init(DatePickerMonthDescriptor month, List cells) {
        title.setText(month.getLabel());
        // Clears the previous rows, so a second init on the same view does not stack two months of
        // weeks.
        weeks.removeAllViews();
        for (Object week : cells) {
            LinearLayout row = new LinearLayout(getContext());
            for (Object item : (List) week) {
                DatePickerCellDescriptor cell = (DatePickerCellDescriptor) item;
                TextView day = dayAdapter.makeCellView(row);
                // Days of the neighbouring months fill out the first and last week but show no
                // number.
                day.setText(cell.isCurrentMonth() ? String.valueOf(cell.getValue()) : "");
                // onClick receives only the view, so the date is stored on it as its tag.
                day.setTag(cell.getDate());
                day.setEnabled(cell.isSelectable());
                day.setBackgroundColor(cell.isSelected() ? 0xFF90CAF9 : dayBackground);
                // Unselectable days keep a fixed text colour instead of dayTextColor.
                day.setTextColor(cell.isSelectable() ? dayTextColor : 0xFFBDBDBD);
                if (cell.isToday()) day.setTypeface(Typeface.DEFAULT_BOLD);
                // Unselectable cells are both disabled and given no listener.
                if (cell.isSelectable()) day.setOnClickListener(listener);
            }
            weeks.addView(row);
        }
    }
}
