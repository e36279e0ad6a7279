/*
 * Pairs a day-cell descriptor with an integer index in one mutable holder; both fields are public.
 */
package com.lanbenia.calendar.hk.ui;

final class DatePickerCellItem {

    public DatePickerCellDescriptor descriptor;
    public int index;

    public DatePickerCellItem(DatePickerCellDescriptor descriptor, int index) {
        this.descriptor = descriptor;
        this.index = index;
    }
}
