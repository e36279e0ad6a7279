package com.lanbenia.calendar.hk.ui;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import shared.DateSelectionCallback;

public final class MonthPickerCallback
implements DateSelectionCallback {

    final Object pickerView;

    public MonthPickerCallback(Object view) {
        pickerView = view;
    }

    /**
     * The single date is wrapped in an immutable one-element list so it goes through selectDates.
     */
    @Override
    public final void onDateSelected(Date date) {
        List list = Collections.singletonList(date);
        ((DatePickerView)pickerView).selectDates((List)list);
    }

    /**
     * The index is stored before refreshMonths so the refresh runs with the new month.
     */
    @Override
    public final void onMonthSelected(int index) {
        DatePickerView view = (DatePickerView)pickerView;
        view.selectedMonthIndex = index;
        view.refreshMonths();
    }
}
