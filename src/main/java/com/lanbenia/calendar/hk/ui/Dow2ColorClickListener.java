/*
 * Opens the colour picker for the second day-of-week swatch, first storing on MainCategory its id,
 * its view, its current colour and the key "tvDOW2".
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class Dow2ColorClickListener implements View.OnClickListener {
    final MainCategory category;

    Dow2ColorClickListener(MainCategory cat) {
        this.category = cat;
    }

    @Override
    public final void onClick(View v) {
        MainCategory c = category;
        c.lastSelectedIndex = c.dayColorView2.getId();
        c.pendingView = c.dayColorView2;
        // The Integer tag is a 1-based index, so a tag of 2 reads dayColors[1]; a tag of 0 would
        // index -1 and throw ArrayIndexOutOfBoundsException.
        c.selectedColorValue = c.dayColors[((Integer) c.dayColorView2.getTag()) - 1];
        c.colorKeyName = "tvDOW2";
        MainCategory.showColorPicker(c, c.lastSelectedIndex, c.selectedColorValue, R.string.fill_color);
    }
}
