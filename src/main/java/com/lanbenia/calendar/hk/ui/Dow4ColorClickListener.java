/*
 * Opens the colour picker for the fourth day-of-week swatch, first storing on MainCategory its id,
 * its view, its current colour and the key "tvDOW4".
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class Dow4ColorClickListener implements View.OnClickListener {
    final MainCategory category;

    Dow4ColorClickListener(MainCategory cat) {
        this.category = cat;
    }

    @Override
    public final void onClick(View v) {
        MainCategory c = category;
        c.lastSelectedIndex = c.dayColorView4.getId();
        c.pendingView = c.dayColorView4;
        // The tag is a 1-based index into dayColors, so a tag of 4 reads dayColors[3]; a tag above
        // the array length throws.
        c.selectedColorValue = c.dayColors[((Integer) c.dayColorView4.getTag()) - 1];
        c.colorKeyName = "tvDOW4";
        MainCategory.showColorPicker(c, c.lastSelectedIndex, c.selectedColorValue, R.string.fill_color);
    }
}
