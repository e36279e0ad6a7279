/*
 * Dismisses the captured Dialog on click and swallows any exception dismiss throws, so a failing
 * dismiss never escapes the click handler.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
