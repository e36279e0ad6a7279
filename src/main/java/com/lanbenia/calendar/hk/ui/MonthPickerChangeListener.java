/*
 * NumberPicker callback for the month and year dialog: it records the new month on the dialog and
 * shows the matching month name in the label. With newValue 3, the dialog's month becomes 3 and
 * the label shows getMonthNames()[3].
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.NumberPicker;
import android.widget.TextView;

final class MonthPickerChangeListener
implements NumberPicker.OnValueChangeListener {

    final MonthYearPickerDialog dialog;
    final TextView label;

    MonthPickerChangeListener(MonthYearPickerDialog dialog, TextView label) {
        this.dialog = dialog;
        this.label = label;
    }

    /**
     * newValue indexes the month names directly, so the picker range must stay within that array;
     * the dialog's month is stored first.
     */
    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        this.dialog.month = newValue;
        String monthName = MonthYearPickerDialog.getMonthNames()[newValue];
        this.label.setText(monthName);
    }
}
