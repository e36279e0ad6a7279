/*
 * Opens the color picker for the moon day view. It stores the view's id, the view, the key
 * "mdvMoonFillColor" and the current moon fill color on the owner, then passes that id and color
 * to showColorPicker.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class MoonFillColorListener implements View.OnClickListener {
    final MainCategory owner;
    final MoonDayView view;

    MoonFillColorListener(MainCategory owner, MoonDayView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        int id = view.getId();
        owner.lastSelectedIndex = id;
        owner.pendingView = view;
        owner.colorKeyName = "mdvMoonFillColor";
        owner.selectedColorValue = owner.moonFillColor;
        MainCategory.showColorPicker(owner, owner.lastSelectedIndex
                , owner.selectedColorValue, R.string.fill_color);
    }
}
