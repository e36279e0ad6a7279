/*
 * Click handler that opens the line colour picker for a MainCategory's calendar line colour view.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;

final class ViewLineColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ImageView view;

    ViewLineColorClickListener(MainCategory mainCategory, ImageView imageView) {
        this.category = mainCategory;
        this.view = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The captured image view is recorded, not the clicked view parameter. Its id, the view,
        // the key ivCalLineColor and the current calLineColor are stored on the category before
        // showColorPicker gets the same id and colour.
        View colorView = this.view;
        int id = colorView.getId();
        MainCategory mainCategory = this.category;
        mainCategory.lastSelectedIndex = id;
        mainCategory.pendingView = colorView;
        mainCategory.colorKeyName = "ivCalLineColor";
        mainCategory.selectedColorValue = mainCategory.calLineColor;
        MainCategory.showColorPicker(mainCategory, mainCategory.lastSelectedIndex, mainCategory.selectedColorValue, R.string.line_color);
    }
}
