/*
 * Opens MainCategory's color picker for dayColorView7 after storing that view, its id, the key
 * tvDOW7 and its current color taken from dayColors.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class Dow7ClickListener implements android.view.View.OnClickListener {

    final MainCategory category;

    Dow7ClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View colorView) {
        category.lastSelectedIndex = category.dayColorView7.getId();
        category.pendingView = category.dayColorView7;

        // dayColors is indexed by the view's tag minus one, so a tag of 2 reads dayColors[1]; the
        // tag must be an Integer for the cast to succeed.
        int dow = (Integer)category.dayColorView7.getTag();
        category.selectedColorValue = category.dayColors[dow - 1];
        category.colorKeyName = "tvDOW7";

        MainCategory.showColorPicker(category, category.lastSelectedIndex, category.selectedColorValue, R.string.fill_color);

    }
}
