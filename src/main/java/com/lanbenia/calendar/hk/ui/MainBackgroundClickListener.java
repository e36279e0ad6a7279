/*
 * Click handler that makes the main page background layout the color picker's target, under the
 * key llMainBackground. The picker starts from mainBackgroundColor, the value
 * SaveThemeClickListener stores as the main page back color. The fields are set before the call
 * because showColorPicker gets only the id, the color and the title.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Opens the color picker for the main page background.
 */
final class MainBackgroundClickListener implements View.OnClickListener {
    final MainCategory category;
    final LinearLayout layout;

    MainBackgroundClickListener(MainCategory category, LinearLayout layout) {
        this.category = category;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        MainCategory category = this.category;
        category.lastSelectedIndex = layout.getId();
        category.pendingView = layout;
        category.colorKeyName = "llMainBackground";
        category.selectedColorValue = category.mainBackgroundColor;
        MainCategory.showColorPicker(category, category.lastSelectedIndex,
                category.selectedColorValue, R.string.fill_color);
    }
}
