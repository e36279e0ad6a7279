/*
 * Keeps the year field and the header year label of MonthYearPickerDialog in step with the year
 * picker. newValue is the full year, for example 2024, because the picker's values start at 1970.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.NumberPicker;
import android.widget.TextView;

final class PickerYearChangeListener implements NumberPicker.OnValueChangeListener {
    final MonthYearPickerDialog owner;
    final TextView label;

    PickerYearChangeListener(MonthYearPickerDialog monthYearPickerDialog, TextView textView) {
        this.owner = monthYearPickerDialog;
        this.label = textView;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        this.owner.year = newValue;
        this.label.setText(General.formatYear(newValue));
    }
}
