/*
 * Handles two kinds of click in one class, chosen by kind. Kind 0 opens the MainCategory color
 * picker for the past-date background image. Any other kind flips a SettingsEntry's selected flag
 * and refreshes its CategoryAdapter. owner and target are untyped, so their real types must match
 * kind or the casts throw.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;

import app.model.SettingsEntry;

final class ConfigClickListener
implements View.OnClickListener {

    public final int kind;

    final Object owner;
    final Object target;

    public ConfigClickListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            {
                MainCategory category = (MainCategory)owner;
                View imageView = (ImageView)target;
                category.lastSelectedIndex = imageView.getId();
                category.pendingView = imageView;
                category.colorKeyName = "ivPastDateBackColor";
                category.selectedColorValue = category.pastDateBackColor;
                MainCategory.showColorPicker(category, category.lastSelectedIndex, 
                        category.selectedColorValue, R.string.fill_color);
                break;
            }
            default:
            {
                // For example, kind 1 with selected false sets it to true, and
                // notifyDataSetChanged then rebinds every row.
                SettingsEntry entry = (SettingsEntry)target;
                entry.selected = !entry.selected;
                ((CategoryAdapter)owner).notifyDataSetChanged();
                break;
            }
        }
    }
}
