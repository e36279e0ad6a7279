/*
 * Feeds DatePickerMonthView rows to a list from the state of a DatePickerView. The count and items
 * come from its months list. Each row is built or recycled, then filled with the matching month
 * descriptor and cell list. The picker's fields are read on every getView call, so changes to them
 * appear on the next rebind.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

final class DatePickerMonthAdapter
extends BaseAdapter {

    private final LayoutInflater inflater;
    final DatePickerView pickerView;

    DatePickerMonthAdapter(DatePickerView view) {
        pickerView = view;
        inflater = LayoutInflater.from(view.getContext());
    }

    @Override
    public final int getCount() {
        return pickerView.months.size();
    }

    @Override
    public final Object getItem(int position) {
        return pickerView.months.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Returning false for every position keeps the list from treating a whole month row as a
        // clickable item; touches still reach the views inside the row.
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DatePickerMonthView monthView = (DatePickerMonthView)convertView;
        DatePickerView view = this.pickerView;
        // A recycled month view is reused only if it was built for the same day adapter class.
        if (monthView == null || !monthView.getTag(R.id.mdtp_date_picker_month_view).equals(view.dayAdapter.getClass())) {
            // A new view takes all display settings from the picker. A recycled view only gets the
            // current decorators before init, so the other settings apply only to freshly built
            // views.
            monthView = DatePickerMonthView.create(parent, this.inflater, DatePickerView.getWeekdayFormat(view),
                    view.monthListener, view.today, view.dividerColor, view.dayBackground, view.dayTextColor,
                    view.titleTextColor, view.showHeader, view.headerTextColor,
                    view.decorators, view.locale, view.alwaysShowDigits, view.dayAdapter);
            monthView.setTag(R.id.mdtp_date_picker_month_view, view.dayAdapter.getClass());
        } else {
            monthView.setDecorators(view.decorators);
        }
        // getCount uses months.size(), so monthCells must hold an entry for every position in
        // months.
        monthView.init((DatePickerMonthDescriptor)view.months.get(position), (List)view.monthCells.get(position));
        return monthView;
    }
}
