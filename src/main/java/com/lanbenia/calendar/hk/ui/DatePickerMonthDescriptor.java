/*
 * Holds one month entry for the date picker. The month, year and Date are fixed at construction,
 * and the label can be replaced later.
 */
package com.lanbenia.calendar.hk.ui;

import java.util.Date;

final class DatePickerMonthDescriptor {

    private String label;
    private final int month;
    private final int year;
    private final Date date;

    public DatePickerMonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public final Date getDate() {
        return date;
    }

    public final String getLabel() {
        return label;
    }
    /**
     * Package-private, so only classes in this package can relabel an entry. The month, year and
     * date cannot change after construction.
     */
    final void setLabel(String label) {
        this.label = label;
    }

    public final int getMonth() {
        return month;
    }

    public final int getYear() {
        return year;
    }

    @Override
    public final String toString() {
        return  "DatePickerMonthDescriptor{label='" + label + "', month=" + month + ", year=" + year + "}";
    }
}
