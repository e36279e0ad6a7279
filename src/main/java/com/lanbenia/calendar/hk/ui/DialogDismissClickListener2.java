/*
 * Dismisses the dialog captured at construction when clicked, swallowing any exception that
 * dismiss throws.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener2 implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
