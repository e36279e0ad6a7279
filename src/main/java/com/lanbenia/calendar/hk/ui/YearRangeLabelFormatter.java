/*
 * Labels the positions of a SimpleRangeView as years counted from a fixed first value, and lets
 * the shared calendar-type setting choose how each year is written.
 */
package com.lanbenia.calendar.hk.ui;

import me.bendik.simplerangeview.SimpleRangeView;

final class YearRangeLabelFormatter implements SimpleRangeView.OnRangeLabelsListener {

    /**
     * The value that position 0 stands for; each later position adds one.
     */
    final int offset;

    YearRangeLabelFormatter(int offset) {
        this.offset = offset;
    }

    @Override
    public final String getLabelTextForPosition(SimpleRangeView rangeView, int index) {
        // Adds the offset to the index. When calendarTypeCache equals "BE", ignoring case, the
        // result goes through formatYear; otherwise offset 10 and index 5 give "15".
        int comparison = General.calendarTypeCache.compareToIgnoreCase("BE");
        int value = offset + index;
        return comparison == 0 ? General.formatYear(value) : String.valueOf(value);
    }
}
