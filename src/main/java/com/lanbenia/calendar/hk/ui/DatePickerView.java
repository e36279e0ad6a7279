/*
 * Holds the picker's state (range, mode and picked days) and turns it into data for the list.
 * refreshMonths builds one DatePickerMonthDescriptor per month and a matching list of weeks of
 * DatePickerCellDescriptor, then notifies the adapter. Every change ends in refreshMonths (init,
 * selectDate, a mode change, decorators, the day adapter), so the lists are always derived from
 * selectedDates and never edited in place. dayOf sets every date to midnight in General.timeZone,
 * so picks and cells compare equal and sort correctly. Nothing is listed until init has set
 * minDate.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.DatePickerCallback;
import util.MonthChangedListener;

/**
 * Scrolling list of months to pick days from, after Square's TimesSquare picker. init gives the
 * range (last day excluded); the mode held in selectionMode is 1 for one day, 2 for several
 * days and 3 for a range.
 */
public class DatePickerView extends ListView {
    /**
     * months and monthCells run in parallel: index i of each describes the same month.
     */
    final ArrayList months = new ArrayList();
    final ArrayList monthCells = new ArrayList();
    DefaultDayViewAdapter dayAdapter = new DefaultDayViewAdapter();
    /**
     * One listener for every month view, built with this picker.
     */
    final DatePickerCallback monthListener = new DatePickerHolderListener(this);
    /**
     * Used to bold today's cell; init takes a fresh reading.
     */
    Calendar today;
    int dividerColor = 0xFFE0E0E0;
    int dayBackground = 0xFFFFFFFF;
    int dayTextColor = 0xFF212121;
    int titleTextColor = 0xFF212121;
    boolean showHeader = true;
    int headerTextColor = 0xFF757575;
    List decorators = Collections.emptyList();
    Locale locale;
    boolean alwaysShowDigits;
    /**
     * init resets the mode to 1, so a mode must be set after init, through the returned
     * DatePickerViewSetup.
     */
    int selectionMode = 1;
    /** The picked days as Calendars at midnight, in order; in range mode the two ends. */
    final ArrayList selectedDates = new ArrayList();
    private Calendar minDate;
    private Calendar maxDate;
    private MonthChangedListener monthChangedListener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        locale = General.getAppLocale();
        today = Calendar.getInstance(General.timeZone);
        setAdapter(new DatePickerMonthAdapter(this));
    }

    static DateFormat getWeekdayFormat(DatePickerView view) {
        DateFormat format = new SimpleDateFormat("EEE", view.locale);
        format.setTimeZone(General.timeZone);
        return format;
    }

    /**
     * Drops the time of day in General.timeZone. For example, 14:35:12.250 becomes 00:00:00.000 on
     * the same day, so two Dates of one day give equal Calendars.
     */
    private static Calendar dayOf(Date date) {
        Calendar day = Calendar.getInstance(General.timeZone);
        day.setTime(date);
        // The six-field set leaves the milliseconds alone, hence the separate MILLISECOND line
        // below.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * With init(Mar 10, Mar 20), all of March is listed, but only Mar 10 to Mar 19 can be tapped.
     * Earlier picks are dropped, and callers use the returned setup to pick days and change the
     * mode.
     */
    public DatePickerViewSetup init(Date min, Date max) {
        minDate = dayOf(min);
        maxDate = dayOf(max);
        today = Calendar.getInstance(General.timeZone);
        selectedDates.clear();
        selectionMode = 1;
        refreshMonths();
        return new DatePickerViewSetup(this);
    }

    public void setCustomDayView(DefaultDayViewAdapter adapter) {
        dayAdapter = adapter;
        refreshMonths();
    }

    public void setDecorators(List decorators) {
        this.decorators = decorators;
        refreshMonths();
    }

    public void setOnMonthChangedListener(MonthChangedListener listener) {
        monthChangedListener = listener;
    }

    /** The days picked, in order; in range mode every day from the first to the last. */
    public ArrayList getSelectedDates() {
        // Builds a new list of Dates, so callers cannot change selectedDates through it.
        ArrayList dates = new ArrayList();
        for (Object day : selectedDates) dates.add(((Calendar) day).getTime());
        // With range picks Mar 3 and Mar 6 the result is Mar 3, 4, 5 and 6. A single end returns
        // just that day.
        if (selectionMode != 3 || dates.size() < 2) return dates;
        // Index 1 is the later end because selectDate keeps selectedDates sorted.
        Date last = (Date) dates.get(1);
        dates.clear();
        // The loop stops only once day is after last, so last itself is included.
        for (Calendar day = (Calendar) ((Calendar) selectedDates.get(0)).clone(); !day.getTime().after(last); day.add(Calendar.DATE, 1))
            dates.add(day.getTime());
        return dates;
    }

    /**
     * One-day mode replaces the pick, several-days mode adds or removes it, range mode starts a
     * new range after two ends.
     */
    public void selectDate(Date date) {
        Calendar day = dayOf(date);
        // One-day mode, and range mode once both ends are set, drop the earlier picks before
        // adding the new one.
        if (selectionMode == 1 || (selectionMode == 3 && selectedDates.size() > 1))
            selectedDates.clear();
        // remove relies on Calendar.equals, which dayOf satisfies. In mode 2 a picked day is
        // removed and not added back, so it toggles. Other modes add it again, so tapping it twice
        // keeps it. In range mode with Mar 3 picked, tapping Mar 6 gives Mar 3 and Mar 6; tapping
        // Mar 9 next starts a new range.
        if (!selectedDates.remove(day) || selectionMode != 2)
            selectedDates.add(day);
        // Sorting makes index 0 and 1 the start and end, whichever end was tapped first.
        Collections.sort(selectedDates);
        refreshMonths();
        if (monthChangedListener != null) monthChangedListener.onMonthChanged(day.getTime());
    }

    /**
     * Each date goes through selectDate, so the mode's rules apply one date at a time and the
     * months are rebuilt after each one.
     */
    void selectDates(List dates) {
        for (Object date : dates) selectDate((Date) date);
    }

    /**
     * post runs the scroll after the current pass on the UI thread. months holds each month once,
     * so at most one runnable is posted.
     */
    public void scrollToDate(Date date) {
        Calendar day = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            DatePickerMonthDescriptor month = (DatePickerMonthDescriptor) months.get(i);
            if (month.getYear() == day.get(Calendar.YEAR) && month.getMonth() == day.get(Calendar.MONTH))
                post(new ScrollToPositionRunnable(this, i));
        }
    }

    /** Rebuilds the month descriptors and the rows of day cells from the range and the picks. */
    void refreshMonths() {
        months.clear();
        monthCells.clear();
        if (minDate == null) return;
        // Read before the rebuild. In range mode it holds every day of the range, so the days in
        // between are found by indexOf too.
        ArrayList picked = getSelectedDates();
        SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", locale);
        titleFormat.setTimeZone(General.timeZone);
        // Starts at the 1st of min's month, so a range that begins Mar 10 still shows all of
        // March.
        Calendar month = (Calendar) minDate.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Stops at the first month whose 1st is not before maxDate. With max Apr 1 only March is
        // listed; with max Apr 2, April is listed too.
        while (month.before(maxDate)) {
            months.add(new DatePickerMonthDescriptor(month.get(Calendar.MONTH), month.get(Calendar.YEAR), month.getTime(), titleFormat.format(month.getTime())));
            ArrayList weeks = new ArrayList();
            Calendar cell = (Calendar) month.clone();
            // Steps back to the first weekday on or before the 1st. If the 1st is a Wednesday (4)
            // and weeks start on Sunday (1), that is (4-1+7)%7 = 3 days back. The +7 keeps the
            // value from going negative, e.g. a Sunday 1st with weeks starting Monday gives
            // (1-2+7)%7 = 6.
            cell.add(Calendar.DATE, -((cell.get(Calendar.DAY_OF_WEEK) - cell.getFirstDayOfWeek() + 7) % 7));
            do {
                ArrayList week = new ArrayList();
                for (int i = 0; i < 7; i++) {
                    Date date = cell.getTime();
                    boolean current = cell.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                    // Cells from other months never count as selectable; min is included and max
                    // is excluded.
                    boolean selectable = current && !cell.before(minDate) && cell.before(maxDate);
                    // Date.equals compares milliseconds, and both sides come from midnight
                    // Calendars.
                    int index = picked.indexOf(date);
                    // rangeState is 1 outside range mode, for unpicked days, or with fewer than
                    // two picks. Otherwise the first day gets 2, the last 4 and the days between
                    // 3. For picks Mar 3 to 6 that gives 2, 3, 3, 4.
                    int rangeState = selectionMode != 3 || index < 0 || picked.size() < 2 ? 1
                            : index == 0 ? 2 : index == picked.size() - 1 ? 4 : 3;
                    // Compares the year and day of year, so today's time of day does not matter.
                    boolean isToday = cell.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cell.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
                    week.add(new DatePickerCellDescriptor(date, current, selectable, index >= 0, isToday, false, cell.get(Calendar.DAY_OF_MONTH), rangeState));
                    cell.add(Calendar.DATE, 1);
                }
                weeks.add(week);
            } while (cell.get(Calendar.MONTH) == month.get(Calendar.MONTH));
            // The adapter is notified after the loop, once both lists are complete.
            monthCells.add(weeks);
            month.add(Calendar.MONTH, 1);
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }
}
