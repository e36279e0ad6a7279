/*
 * Click handler that points the color picker at the Facebook button and opens it. The button's id,
 * the button itself and the key btnMainFbBackColor go into MainCategory fields, and the picker
 * starts from fbButtonColor, the field SaveThemeClickListener saves under the FB button key.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

/**
 * Opens the color picker for the Facebook button's fill color.
 */
final class FbColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton button;

    FbColorClickListener(MainCategory cat, ExpButton btn) {
        this.category = cat;
        this.button = btn;
    }

    @Override
    public final void onClick(View v) {
        MainCategory c = category;
        ExpButton btn = button;
        // showColorPicker receives only the id, color and title, so the target view and preference
        // key are passed in these fields and must be set first.
        c.lastSelectedIndex = btn.getId();
        c.pendingView = btn;
        c.colorKeyName = "btnMainFbBackColor";
        c.selectedColorValue = c.fbButtonColor;
        MainCategory.showColorPicker(c, c.lastSelectedIndex, c.selectedColorValue, R.string.fill_color);
    }
}
