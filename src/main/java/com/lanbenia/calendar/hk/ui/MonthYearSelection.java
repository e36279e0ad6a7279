/*
 * SelectionCallback that holds only a reference to a CalendarHolder and declares no methods of its
 * own.
 */
package com.lanbenia.calendar.hk.ui;

import model.SelectionCallback;

/**
 * Carries the CalendarHolder whose calendar the month and year picker moves.
 */
final class MonthYearSelection implements SelectionCallback {
    final CalendarHolder owner;

    MonthYearSelection(CalendarHolder owner) {
        this.owner = owner;
    }
}
