package model;

/**
 * Receiver of the month and year chosen in MonthYearPickerDialog.
 */
public interface SelectionCallback {
}
