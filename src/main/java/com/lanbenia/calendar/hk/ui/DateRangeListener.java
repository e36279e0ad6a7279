/*
 * Rebuilds a date picker whenever the radio group's checked state changes. The selection mode is
 * written to the activity (2 when the held button is checked, 3 otherwise) and then passed to the
 * picker setup. The shared start and end Calendars decide the picker's range and the date finally
 * selected. There are three cases: both in the same month and year, end after start, or neither.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;


import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

final class DateRangeListener implements RadioGroup.OnCheckedChangeListener {
    final CalendarActivity activity;
    final RadioButton button;
    final Calendar startDate, endDate, tempDate;
    final DatePickerView picker;

    DateRangeListener(CalendarActivity activity, RadioButton button, Calendar startDate, Calendar endDate, Calendar tempDate, DatePickerView picker) {
        this.activity = activity;
        this.button = button;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tempDate = tempDate;
        this.picker = picker;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The mode comes from the held button, not from checkedId, so any change in the group
        // recomputes it from that one button.
        int sel = this.button.isChecked() ? 2 : 3;
        this.activity.radioSelection = sel;

        Date endDateVal;
        // tempDate is the caller's Calendar and is changed in place, so here and in the last branch
        // it is set to now before the 10 years.
        if (this.startDate.get(Calendar.MONTH) == this.endDate.get(Calendar.MONTH) && this.startDate.get(Calendar.YEAR) == this.endDate.get(Calendar.YEAR)) {
            this.tempDate.setTime(new Date());
            this.tempDate.add(Calendar.YEAR, 10);
            DatePickerViewSetup setup = this.picker.init(this.startDate.getTime(), this.tempDate.getTime());
            setup.setSelectionMode(this.activity.radioSelection);
            setup.selectDate(new Date());
            this.picker.setCustomDayView(new DefaultDayViewAdapter());
            this.picker.setDecorators(Collections.emptyList());
            endDateVal = new Date();
        } else if (this.endDate.getTime().after(this.startDate.getTime())) {
            this.tempDate.set(this.activity.calendarFragment.year, this.activity.calendarFragment.month, 1);
            this.tempDate.add(Calendar.YEAR, 10);
            DatePickerViewSetup setup = this.picker.init(this.startDate.getTime(), this.tempDate.getTime());
            setup.setSelectionMode(this.activity.radioSelection);
            setup.selectDate(new Date());
            this.picker.setCustomDayView(new DefaultDayViewAdapter());
            this.picker.setDecorators(Collections.emptyList());
            endDateVal = this.endDate.getTime();
        } else {
            this.tempDate.setTime(new Date());
            this.tempDate.add(Calendar.YEAR, 10);
            DatePickerViewSetup setup = this.picker.init(this.endDate.getTime(), this.tempDate.getTime());
            setup.setSelectionMode(this.activity.radioSelection);
            setup.selectDate(new Date());
            this.picker.setCustomDayView(new DefaultDayViewAdapter());
            this.picker.setDecorators(Collections.emptyList());
            endDateVal = this.endDate.getTime();
        }

        // This call comes after init and overrides the setup's selectDate(new Date()). It selects
        // today in the first branch and endDate in the other two.
        this.picker.selectDate(endDateVal);
    }
}
