/*
 * Runs one of two actions, chosen by type when the listener is created. Type 0 treats the view as
 * an ExpButton and opens the color picker for the share button's fill color. Any other type opens
 * the search dialog for the view as a TextView.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.TextView;

final class MainCategoryClickListener implements View.OnClickListener {
    public final int type;
    final MainCategory category;
    final View view;

    public MainCategoryClickListener(MainCategory mainCategory, View view, int i) {
        this.type = i;
        this.category = mainCategory;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                int rId = ((ExpButton) this.view).getId();
                // These four MainCategory fields, the id, the view, the key
                // "btnMainShareBackColor" and the current color, are the same ones
                // TextColorClickListener and ThemeBackColorClickListener set with their own key
                // and color.
                this.category.lastSelectedIndex = rId;
                this.category.pendingView = this.view;
                this.category.colorKeyName = "btnMainShareBackColor";
                this.category.selectedColorValue = this.category.shareButtonColor;
                MainCategory.showColorPicker(this.category, this.category.lastSelectedIndex, this.category.selectedColorValue, R.string.fill_color);
                break;
            default:
                try {
                    // Any exception from showing the dialog is swallowed, including the cast
                    // failing when the view is not a TextView.
                    MainCategory.showSearchDialog(this.category, (TextView) this.view);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
