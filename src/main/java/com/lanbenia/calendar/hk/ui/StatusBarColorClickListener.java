/*
 * Click handler that aims the color picker at the main status bar layout under the key
 * relMainStatusBarBackColor. The picker starts from statusBarColor, the value
 * SaveThemeClickListener stores as the main page status bar color. It follows the same pattern as
 * FbColorClickListener and MainBackgroundClickListener.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Opens the color picker for the main status bar fill color.
 */
final class StatusBarColorClickListener implements View.OnClickListener {

    /**
     * Passed on as pendingView, so the picker's target is always this layout, whatever view was
     * actually clicked.
     */
    final RelativeLayout layout;
    final MainCategory category;

    StatusBarColorClickListener(MainCategory category, RelativeLayout layout) {
        this.category = category;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        View relView = layout;
        int viewId = relView.getId();
        MainCategory categoryActivity = category;
        // The clicked layout's id becomes the picker index and the layout becomes pendingView.
        categoryActivity.lastSelectedIndex = viewId;
        categoryActivity.pendingView = relView;
        // The key name and the current statusBarColor are recorded on the activity before the
        // picker opens, with fill_color as its title.
        String colorKey = "relMainStatusBarBackColor";
        categoryActivity.colorKeyName = colorKey;
        String currentColor = categoryActivity.statusBarColor;
        categoryActivity.selectedColorValue = currentColor;
        // index is read back from lastSelectedIndex, so it equals viewId.
        int index = categoryActivity.lastSelectedIndex;
        int title = R.string.fill_color;
        MainCategory.showColorPicker(categoryActivity, index, categoryActivity.selectedColorValue, title);
    }
}
