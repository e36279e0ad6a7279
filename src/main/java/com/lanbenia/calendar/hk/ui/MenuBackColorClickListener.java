/*
 * Click handler that opens the fill colour picker for a MainCategory's menu background button.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class MenuBackColorClickListener implements View.OnClickListener {
    final MainCategory category;
    final ExpButton button;

    MenuBackColorClickListener(MainCategory mainCategory, ExpButton expButton) {
        this.category = mainCategory;
        this.button = expButton;
    }

    @Override
    public final void onClick(View view) {
        // The captured button is recorded, not the clicked view parameter. Its id, the button, the
        // key btnMainMenuBackColor and the current menuButtonColor are stored on the category
        // before showColorPicker gets the same id and colour.
        View buttonView = this.button;
        int id = buttonView.getId();
        MainCategory mainCategory = this.category;
        mainCategory.lastSelectedIndex = id;
        mainCategory.pendingView = buttonView;
        mainCategory.colorKeyName = "btnMainMenuBackColor";
        mainCategory.selectedColorValue = mainCategory.menuButtonColor;
        MainCategory.showColorPicker(mainCategory, mainCategory.lastSelectedIndex, mainCategory.selectedColorValue, R.string.fill_color);
    }
}
