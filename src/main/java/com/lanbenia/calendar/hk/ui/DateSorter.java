package com.lanbenia.calendar.hk.ui;

import java.util.Comparator;

// Orders event rows by their eighth column.
final class DateSorter
implements Comparator {

    @Override
    public final int compare(Object o, Object o1) {
        String[] firstRow = (String[])o;
        String[] secondRow = (String[])o1;
        // Plain case-sensitive string order; a row with fewer than eight entries throws.
        return firstRow[7].compareTo(secondRow[7]);
    }
}
