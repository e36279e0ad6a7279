/*
 * On click, stores on the owning MainCategory the header's view id, the view itself, the key name
 * "tvHeader" and the current header text colour. It then opens the text colour picker with that id
 * and colour, titled with the text_color string.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.TextView;

final class HeaderClickListener implements View.OnClickListener {

    final MainCategory owner;
    final TextView headerView;

    HeaderClickListener(MainCategory category, TextView view) {
        this.owner = category;
        this.headerView = view;
    }

    public final void onClick(View view) {
        View header = this.headerView;
        int id = header.getId();
        MainCategory category = this.owner;
        category.lastSelectedIndex = id;
        category.pendingView = header;
        category.colorKeyName = "tvHeader";
        category.selectedColorValue = category.headerTextColor;
        MainCategory.showColorPicker(category, category.lastSelectedIndex, category.selectedColorValue, R.string.text_color);
    }
}
