/*
 * Opens MainCategory's color picker for the day-of-week view dayColorView6, after recording its id
 * and view, reading its current color from dayColors and setting the key tvDOW6.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class Dow6ClickListener implements android.view.View.OnClickListener {

    final MainCategory category;

    Dow6ClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View colorView) {
        category.lastSelectedIndex = category.dayColorView6.getId();
        category.pendingView = category.dayColorView6;

        // The Integer tag is one-based: a tag of 1 reads dayColors[0], and a tag of 7 reads
        // dayColors[6].
        int dow = (Integer)category.dayColorView6.getTag();
        category.selectedColorValue = category.dayColors[dow - 1];
        category.colorKeyName = "tvDOW6";

        MainCategory.showColorPicker(category, category.lastSelectedIndex, category.selectedColorValue, R.string.fill_color);

    }
}
