/*
 * Click handler whose action picks the behavior: action 0 treats target as a TextView, records it
 * and its id on the owning MainCategory, and opens the text color picker with the current content
 * color; any other action dismisses target as a Dialog.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

final class MainCategoryClickListener2 implements View.OnClickListener {

    final KeyEvent.Callback target;
    final MainCategory owner;

    public MainCategoryClickListener2(MainCategory dialog, KeyEvent.Callback target, int action) {
        this.action = action;
        this.owner = dialog;
        this.target = target;
    }

    /**
     * Fixed at construction; 0 opens the picker and any other value dismisses.
     */
    public final int action;

    @Override
    public final void onClick(View v) {

        switch (action) {

/* ---------------- open color picker ---------------- */

            case 0: {
                // target is the TextView
                TextView tvCaller = (TextView) target;

                // The view id doubles as the selection index passed to the picker.
                int which = tvCaller.getId();

                // update selection state
                owner.lastSelectedIndex = which;
                owner.pendingView = tvCaller;

                // Marks that the picker result belongs to the tvContent text color.
                owner.colorKeyName = "tvContent";
                owner.selectedColorValue = owner.contentTextColor;

                MainCategory.showColorPicker(owner, owner.lastSelectedIndex,
                        owner.selectedColorValue,
                        R.string.text_color);
                break;
            }

/* ---------------- dismiss the dialog ---------------- */

            default: {
                // target is the Dialog
                try {
                    ((Dialog) target).dismiss();
                } catch (Exception ignored) {}
                break;
            }

        }
    }
}
