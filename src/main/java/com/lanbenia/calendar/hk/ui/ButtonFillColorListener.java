/*
 * Opens the color picker for the main filter button. It first stores the button's id, the button
 * itself, the key "btnMainFilterBackColor" and the current filter color on the owner, then passes
 * that id and color to showColorPicker.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ButtonFillColorListener implements View.OnClickListener {
    final MainCategory owner;
    final ExpButton button;

    ButtonFillColorListener(MainCategory owner, ExpButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onClick(final View v) {
        int id = button.getId();
        owner.lastSelectedIndex = id;
        owner.pendingView = button;
        owner.colorKeyName = "btnMainFilterBackColor";
        owner.selectedColorValue = owner.filterButtonColor;
        MainCategory.showColorPicker(owner, owner.lastSelectedIndex
                , owner.selectedColorValue, R.string.fill_color);
    }
}
