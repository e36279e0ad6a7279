/*
 * Handles long presses on the month grid. It looks up the pressed DateTime in the owner fragment's
 * dates list and passes it to the owner's listener after CalendarConverter.toDate converts it. The
 * range and disabled-date checks are skipped when allowDisabledDates is set.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.AdapterView;

import hirondelle.date4j.DateTime;
import app.model.CalendarConverter;

/**
 * Long-press version of the date tap, passing the pressed view to showDayMenu and applying the
 * same inclusive range and disabled-date checks.
 */
final class DatePickerItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CalendarMonthFragment owner;

    DatePickerItemLongClickListener(CalendarMonthFragment calendarMonthFragment) {
        this.owner = calendarMonthFragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes owner.dates directly, so the grid's cells must line up one-to-one with
        // that list.
        DateTime calendarDate = (DateTime) this.owner.dates.get(position);
        if (this.owner.listener != null) {
            if (!this.owner.allowDisabledDates) {
                // A cell equal to minDate or maxDate passes, because only compareTo below or above
                // zero rejects it; disabledDates is searched with indexOf, so a match depends on
                // DateTime equality.
                if ((this.owner.minDate != null && calendarDate.compareTo(this.owner.minDate) < 0) || (this.owner.maxDate != null && calendarDate.compareTo(this.owner.maxDate) > 0) || (this.owner.disabledDates != null && this.owner.disabledDates.indexOf(calendarDate) != -1)) {
                    // A blocked press reports the long click as unhandled, while a missing
                    // listener still returns true and consumes it.
                    return false;
                }
            }
            this.owner.listener.showDayMenu(CalendarConverter.toDate(calendarDate), view);
        }
        return true;
    }
}
