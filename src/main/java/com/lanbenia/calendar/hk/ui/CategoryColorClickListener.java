/*
 * Opens the colour picker for one category's swatch. Before calling showColorPicker it stores on
 * MainCategory the swatch id and view, a preference key built from the entry title, the current
 * colour text and the row position, so those fields describe the swatch being edited.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

import app.model.SettingsEntry;

final class CategoryColorClickListener implements View.OnClickListener {
    final CategoryHolder holder;
    final SettingsEntry entry;
    final int position;
    final CategoryAdapter adapter;

    CategoryColorClickListener(CategoryAdapter adapter, CategoryHolder holder, SettingsEntry entry, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.category.lastSelectedIndex = holder.colorView.getId();
        MainCategory c = adapter.category;
        CategoryHolder h = holder;
        c.pendingView = h.colorView;
        SettingsEntry e = entry;
        // A title of "Work", for example, gives the key "CATEGORY_BACKCOLOR_Work".
        c.colorKeyName = "CATEGORY_BACKCOLOR_"+e.title;
        c.selectedColorValue = e.key;
        c.categoryIndex = position;
        MainCategory.showColorPicker(c, c.lastSelectedIndex, c.selectedColorValue, R.string.fill_color);
    }
}
