/*
 * Opens the color picker for the day-of-week title's text color. It stores the title layout's id
 * and view, the key "llDOWTitleTextColor" and the current dowTitleTextColor in MainCategory's
 * shared selection fields, then calls showColorPicker with R.string.text_color as the title.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.LinearLayout;

final class TextColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final LinearLayout titleLayout;

    TextColorClickListener(MainCategory mainCategory, LinearLayout linearLayout) {
        this.category = mainCategory;
        this.titleLayout = linearLayout;
    }

    @Override
    public final void onClick(View v) {
        int rId = this.titleLayout.getId();
        this.category.lastSelectedIndex = rId;
        this.category.pendingView = this.titleLayout;
        this.category.colorKeyName = "llDOWTitleTextColor";
        this.category.selectedColorValue = this.category.dowTitleTextColor;
        // showColorPicker is passed the id and color fields just set, so those assignments must
        // come first or it would get stale values.
        MainCategory.showColorPicker(this.category, this.category.lastSelectedIndex, this.category.selectedColorValue, R.string.text_color);
    }
}
