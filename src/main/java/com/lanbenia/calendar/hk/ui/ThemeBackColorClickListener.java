/*
 * Opens the color picker for the theme button's fill color. It stores the button's id and view,
 * the key "btnMainThemeBackColor" and the current themeButtonColor in MainCategory's shared
 * selection fields, then calls showColorPicker with R.string.fill_color.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ThemeBackColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton themeBackButton;

    ThemeBackColorClickListener(MainCategory mainCategory, ExpButton expButton) {
        this.category = mainCategory;
        this.themeBackButton = expButton;
    }

    @Override
    public final void onClick(View v) {
        int rId = this.themeBackButton.getId();
        this.category.lastSelectedIndex = rId;
        this.category.colorKeyName = "btnMainThemeBackColor";
        this.category.pendingView = this.themeBackButton;
        this.category.selectedColorValue = this.category.themeButtonColor;
        // The id and color passed here are the values just stored, so the fields must be set
        // before this call.
        MainCategory.showColorPicker(this.category, this.category.lastSelectedIndex, this.category.selectedColorValue, R.string.fill_color);
    }
}
