package com.lanbenia.calendar.hk.ui;

import java.util.ArrayList;
import java.util.Date;

import androidx.viewpager.widget.ViewPager;

import app.model.CalendarConverter;
import hirondelle.date4j.DateTime;

/**
 * A page change listener implementation that manages page change for the view pager.
 */
public final class CalendarPagerListener implements ViewPager.OnPageChangeListener {
    private DateTime selection;
    private ArrayList adapters;
    private int lastPosition;

    @Override
    public final void onPageSelected(int i2) {
        this.updatePages(i2);
        DateTime date = this.selection;
        CalendarMonthFragment fragment = this.host;
        fragment.applyDate(date);
        // Adapters are reused by position modulo 4: position 1001 uses adapter 1.
        CalendarAdapter calendarAdapter = (CalendarAdapter) this.adapters.get(i2 % 4);
        // The fragment's cell list is replaced with the cells of the selected page's adapter.
        fragment.dates.clear();
        fragment.dates.addAll(calendarAdapter.cells);
    }

    @Override
    public final void onPageScrolled(int i2, float f2, int i3) {
    }

    @Override
    public final void onPageScrollStateChanged(int i2) {
    }

    /**
     * In charge of updating data (the cells) for the adapters that are assigned for the view pager.
     * This only requires 4 adapters, as when doing current % 4,
     * the current page accesses current-1 and current+1.
     * They reuse the adapters and reassign the cells.
     *
     * @param current position of the currently selected page.
     */
    public final void updatePages(int current) {
        // Today is recomputed on every page change, and the year label shows today's year rather
        // than the selected month's.
        DateTime today = CalendarConverter.fromDate(new Date());
        CalendarMonthFragment fragment = this.host;
        fragment.today = today;
        fragment.yearView.setText(String.valueOf(fragment.today.getYear()));
        CalendarAdapter calendarAdapter = (CalendarAdapter) this.adapters.get(current % 4);
        // (current + 3) % 4 is the previous slot without a negative index: position 1000 maps to
        // slot 3.
        CalendarAdapter calendarAdapter2 = (CalendarAdapter) this.adapters.get((current + 1) % 4);
        CalendarAdapter calendarAdapter3 = (CalendarAdapter) this.adapters.get((current + 3) % 4);
        // On the same position, which includes the first call at 1000, all three slots are filled.
        // The following slot holds the next month and the previous slot holds the prior month.
        if (current == this.lastPosition) {
            calendarAdapter.setMonth(this.selection);
            calendarAdapter.notifyDataSetChanged();
            int plus = 0;
            calendarAdapter2.setMonth(this.selection.plus(plus, 1, plus, plus, plus, plus, plus, DateTime.DayOverflow.LastDay));
            calendarAdapter2.notifyDataSetChanged();
            calendarAdapter3.setMonth(this.selection.minus(plus, 1, plus, plus, plus, plus, plus, DateTime.DayOverflow.LastDay));
            calendarAdapter3.notifyDataSetChanged();
        } else {
            int plus2 = 0;
            // Moving to a higher position advances the selection one month, and moving lower steps
            // it back one month. Only the neighbour beyond the new page is refilled, because the
            // other two slots already hold their months.
            if (current > this.lastPosition) {
                this.selection = this.selection.plus(plus2, 1, plus2, plus2, plus2, plus2, plus2, DateTime.DayOverflow.LastDay);
                calendarAdapter2.setMonth(this.selection.plus(plus2, 1, plus2, plus2, plus2, plus2, plus2, DateTime.DayOverflow.LastDay));
                calendarAdapter2.notifyDataSetChanged();
            } else {
                this.selection = this.selection.minus(plus2, 1, plus2, plus2, plus2, plus2, plus2, DateTime.DayOverflow.LastDay);
                calendarAdapter3.setMonth(this.selection.minus(plus2, 1, plus2, plus2, plus2, plus2, plus2, DateTime.DayOverflow.LastDay));
                calendarAdapter3.notifyDataSetChanged();
            }
        }
        this.lastPosition = current;
    }

    public CalendarPagerListener(CalendarMonthFragment host) {
        this.host = host;
        // Starting at 1000 makes the first updatePages(1000) take the full-refill branch; 1000 % 4
        // is 0.
        this.lastPosition = 1000;
    }

    public final int getLastPosition() {
        return this.lastPosition;
    }

    /// THE OWNING FRAGMENT
    final CalendarMonthFragment host;

    public final void setAdapters(ArrayList list) {
        ArrayList arrayList = list;
        this.adapters = arrayList;
    }

    public final void setSelection(DateTime date) {
        DateTime calendarDate = date;
        this.selection = calendarDate;
        CalendarMonthFragment fragment = this.host;
        fragment.applyDate(calendarDate);
    }
}
