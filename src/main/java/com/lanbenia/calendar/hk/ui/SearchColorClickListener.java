/*
 * Opens the colour picker for the search text colour. Before calling showColorPicker it stores on
 * MainCategory the search icon's id, the icon as pendingView, the key "ivSearchTextColor" and the
 * current searchTextColor.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;

final class SearchColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ImageView searchIcon;

    SearchColorClickListener(MainCategory cat, ImageView icon) {
        this.category = cat;
        this.searchIcon = icon;
    }

    @Override
    public final void onClick(View v) {
        ImageView iv = searchIcon;
        MainCategory c = category;
        c.lastSelectedIndex = iv.getId();
        c.pendingView = iv;
        c.colorKeyName = "ivSearchTextColor";
        c.selectedColorValue = c.searchTextColor;
        MainCategory.showColorPicker(c, c.lastSelectedIndex, c.selectedColorValue, R.string.fill_color);
    }
}
