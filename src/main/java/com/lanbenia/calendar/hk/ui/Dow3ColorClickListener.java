/*
 * Opens the colour picker for the third day-of-week swatch, first storing on MainCategory its id,
 * its view, its current colour and the key "tvDOW3".
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class Dow3ColorClickListener implements View.OnClickListener {
    final MainCategory category;

    Dow3ColorClickListener(MainCategory cat) {
        this.category = cat;
    }

    @Override
    public final void onClick(View v) {
        MainCategory c = category;
        c.lastSelectedIndex = c.dayColorView3.getId();
        c.pendingView = c.dayColorView3;
        // The colour comes from dayColors at the view's tag minus one, so a tag of 3 reads
        // dayColors[2]; the tag must be a set Integer.
        c.selectedColorValue = c.dayColors[((Integer) c.dayColorView3.getTag()) - 1];
        c.colorKeyName = "tvDOW3";
        MainCategory.showColorPicker(c, c.lastSelectedIndex, c.selectedColorValue, R.string.fill_color);
    }
}
