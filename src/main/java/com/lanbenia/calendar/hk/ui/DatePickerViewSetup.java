/*
 * Handle returned by DatePickerView.init through which callers pick days and change the mode via
 * DatePickerSetup. Each call writes straight into the wrapped view and ends in its rebuild.
 */
package com.lanbenia.calendar.hk.ui;

import java.util.Collections;
import java.util.Date;

import shared.DatePickerSetup;

public final class DatePickerViewSetup
implements DatePickerSetup {

    /**
     * The picker whose fields and rebuild these calls drive.
     */
    final DatePickerView pickerView;

    public DatePickerViewSetup(DatePickerView view) {
        pickerView = view;
    }

    /**
     * The single date is wrapped in an immutable one-element list so it goes through selectDates.
     */
    @Override
    public final void selectDate(Date date) {
        pickerView.selectDates(Collections.singletonList(date));
    }

    /**
     * The mode is stored before refreshMonths so the refresh runs with the new mode.
     */
    @Override
    public final void setSelectionMode(int mode) {
        pickerView.selectionMode = mode;
        pickerView.refreshMonths();
    }
}
