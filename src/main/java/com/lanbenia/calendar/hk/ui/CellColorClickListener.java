/*
 * Opens the fill-color picker for the other-month cell background when clicked. Before that it
 * stores on the MainCategory the clicked layout's id, the layout itself, the key name and the
 * current other-month color.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.LinearLayout;

final class CellColorClickListener
implements View.OnClickListener {

    final MainCategory category;
    final LinearLayout layout;

    CellColorClickListener(MainCategory category, LinearLayout layout) {
        this.category = category;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        View layout = this.layout;
        int id = layout.getId();
        MainCategory category = this.category;
        category.lastSelectedIndex = id;
        category.pendingView = layout;
        category.colorKeyName = "llCellOtherMonthBackColor";
        category.selectedColorValue = category.otherMonthBackColor;
        // showColorPicker is passed lastSelectedIndex and selectedColorValue read back from the
        // category, so the assignments above must come first.
        MainCategory.showColorPicker(category, category.lastSelectedIndex, 
                category.selectedColorValue, R.string.fill_color);
    }
}
