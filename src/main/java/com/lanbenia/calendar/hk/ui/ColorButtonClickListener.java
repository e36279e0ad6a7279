/*
 * Handles clicks in two modes chosen by kind. Kind 0 treats the target as an ExpButton: it stores
 * that button's id, view, a fixed preference key and the current add-event color on the owner,
 * then opens the color picker with those values. Any other kind treats the target as a Dialog and
 * dismisses it.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

final class ColorButtonClickListener implements View.OnClickListener {

    public final int kind;

    final MainCategory owner;

    final KeyEvent.Callback target;

    public ColorButtonClickListener(MainCategory category, KeyEvent.Callback callback, int kind) {
        super();

        this.kind = kind;
        this.owner = category;
        this.target = callback;
    }

    @Override
    public void onClick(View view) {

        switch (kind) {
            case 0:
                // Open the fill color picker for the ExpButton
                ExpButton buttonToPick = (ExpButton) target;

                // These owner fields are written before the picker opens, and the picker is passed
                // the id and color just stored.
                owner.lastSelectedIndex = buttonToPick.getId();

                owner.pendingView = buttonToPick;

                owner.colorKeyName = "btnCalAddEventBackColor";

                owner.selectedColorValue = owner.addEventButtonColor;

                MainCategory.showColorPicker(
                        owner,
                        owner.lastSelectedIndex,
                        owner.selectedColorValue,
                        R.string.fill_color
                );
                break;

            default:
                // A failed cast or a failed dismiss is swallowed, so the click then does nothing.
                try {
                    ((Dialog) target).dismiss();
                } catch (Exception exc) {
                }
                break;
        }
    }
}
