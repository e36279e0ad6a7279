/*
 * Click handler that passes its MainCategory to the static showDayPicker helper.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class MainCategoryActionClickListener implements View.OnClickListener {
    final MainCategory category;

    MainCategoryActionClickListener(MainCategory mainCategory) {
        this.category = mainCategory;
    }

    @Override
    public final void onClick(View view) {
        MainCategory.showDayPicker(this.category);
    }
}
