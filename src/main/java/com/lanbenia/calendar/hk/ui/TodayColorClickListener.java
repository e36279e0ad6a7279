/*
 * Opens the fill-color picker for the today background. It stores animationEffectView's id and
 * view, the key tvTodayBackColor and the current todayBackColor on the category, then shows the
 * picker with that id and color.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class TodayColorClickListener
implements View.OnClickListener {

    final MainCategory category;

    TodayColorClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        MainCategory category = this.category;
        // The clicked view is ignored; the target is always animationEffectView.
        category.lastSelectedIndex = category.animationEffectView.getId();
        category.pendingView = category.animationEffectView;
        category.colorKeyName = "tvTodayBackColor";
        category.selectedColorValue = category.todayBackColor;
        MainCategory.showColorPicker(category, category.lastSelectedIndex, 
                category.selectedColorValue, R.string.fill_color);
    }
}
