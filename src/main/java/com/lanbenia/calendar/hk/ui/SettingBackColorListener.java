/*
 * Opens the color picker for the main settings button. It stores the button's id, the button, the
 * key "btnMainSettingBackColor" and the current settings color on the owner, then passes that id
 * and color to showColorPicker.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class SettingBackColorListener implements View.OnClickListener {
    final MainCategory owner;
    final ExpButton button;

    SettingBackColorListener(MainCategory owner, ExpButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onClick(final View v) {
        int id = button.getId();
        owner.lastSelectedIndex = id;
        owner.pendingView = button;
        owner.colorKeyName = "btnMainSettingBackColor";
        owner.selectedColorValue = owner.settingButtonColor;
        MainCategory.showColorPicker(owner, owner.lastSelectedIndex
                , owner.selectedColorValue, R.string.fill_color);
    }
}
