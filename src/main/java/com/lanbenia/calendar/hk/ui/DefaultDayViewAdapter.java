/*
 * Creates each day and weekday cell as a TextView and adds it to the given row itself, so callers
 * must not add it again.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Makes the view of each day cell of the date picker: a centred text in a seventh of the row.
 */
final class DefaultDayViewAdapter {

    TextView makeCellView(ViewGroup row) {
        TextView cell = new TextView(row.getContext());
        cell.setGravity(Gravity.CENTER);
        // 40 dp in pixels: with density 2.0 a cell is 80 px tall.
        int height = (int) (40 * row.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        row.addView(cell);
        return cell;
    }
}
