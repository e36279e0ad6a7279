package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.AdapterView;

import hirondelle.date4j.DateTime;
import app.model.CalendarConverter;

/**
 * Turns a tap on a month grid cell into showEventDialog on the owner's listener; nothing happens when
 * no listener is set.
 */
final class DatePickerItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarMonthFragment owner;

    DatePickerItemClickListener(CalendarMonthFragment calendarMonthFragment) {
        this.owner = calendarMonthFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes owner.dates directly, so the grid must list its cells in the same
        // order.
        DateTime calendarDate = (DateTime) owner.dates.get(position);
        if (owner.listener != null) {
            // Dates outside the allowed range or disabled ones are ignored unless that check is off.
            if (!owner.allowDisabledDates) {
                // Both bounds are inclusive, so a date equal to minDate or maxDate stays
                // selectable; a null bound or list skips that check.
                if ((owner.minDate != null && calendarDate.compareTo(owner.minDate) < 0) || (owner.maxDate != null && calendarDate.compareTo(owner.maxDate) > 0) || (owner.disabledDates != null && owner.disabledDates.indexOf(calendarDate) != -1))
                    return;
            }
            owner.listener.showEventDialog(CalendarConverter.toDate(calendarDate));
        }
    }
}
