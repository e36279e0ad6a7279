/*
 * Click handler that opens MainCategory's color picker for the drawer handle color, starting from
 * the stored drawerHandleColor and recording the clicked view, its id and the key
 * ivDrawerHandleTextColor first.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;

final class DrawerHandleColorClickListener implements View.OnClickListener {

    final MainCategory category;
    final ImageView view;

    DrawerHandleColorClickListener(MainCategory category, ImageView view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public final void onClick(View colorView) {
        // All four category fields are written before showColorPicker is called with the same id
        // and color.
        category.lastSelectedIndex = view.getId();
        category.pendingView = view;
        category.colorKeyName = "ivDrawerHandleTextColor";

        category.selectedColorValue = category.drawerHandleColor;
        MainCategory.showColorPicker(category, category.lastSelectedIndex, category.selectedColorValue, R.string.fill_color);

    }
}
