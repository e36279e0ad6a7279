package com.lanbenia.calendar.hk.ui;

import model.SelectionCallback;

/**
 * Carries the CalendarHolder whose calendar the month and year picker moves.
 */
final class DateRangeSelection implements SelectionCallback {
    final CalendarHolder owner;

    DateRangeSelection(CalendarHolder owner) {
        this.owner = owner;
    }
}
