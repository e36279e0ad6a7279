/*
 * Opens the colour picker for the first day-of-week swatch, first storing on MainCategory its id,
 * its view, its current colour and the key "tvDOW1".
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class Dow1ColorClickListener implements View.OnClickListener {
    final MainCategory category;

    Dow1ColorClickListener(MainCategory cat) {
        this.category = cat;
    }

    @Override
    public final void onClick(View v) {
        MainCategory c = category;
        c.lastSelectedIndex = c.dayColorView1.getId();
        c.pendingView = c.dayColorView1;
        // The view's Integer tag is a 1-based index into dayColors, so a tag of 1 reads
        // dayColors[0]; a missing tag throws NullPointerException on unboxing.
        c.selectedColorValue = c.dayColors[((Integer) c.dayColorView1.getTag()) - 1];
        c.colorKeyName = "tvDOW1";
        MainCategory.showColorPicker(c, c.lastSelectedIndex, c.selectedColorValue, R.string.fill_color);
    }
}
