/*
 * Opens the color picker for the day-of-week title strip. It stores the layout's id, the layout,
 * the key "llDOWTitleBackColor" and the current title back color on the owner, then passes that id
 * and color to showColorPicker.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.LinearLayout;

final class DowTitleColorListener implements View.OnClickListener {
    final MainCategory owner;
    final LinearLayout layout;

    DowTitleColorListener(MainCategory owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;

    }

    @Override
    public final void onClick(final View v) {
        int id = layout.getId();
        owner.lastSelectedIndex = id;
        owner.pendingView = layout;
        owner.colorKeyName = "llDOWTitleBackColor";
        owner.selectedColorValue = owner.dowTitleBackColor;
        MainCategory.showColorPicker(owner, owner.lastSelectedIndex
                , owner.selectedColorValue, R.string.fill_color);
    }
}
