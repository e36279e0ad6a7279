/*
 * Copies the dialog's repeat count and 1-based effect number into the MainCategory's
 * todayAnimRepeat and todayAnimEffect, then dismisses the dialog.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

final class DialogOkClickListener implements View.OnClickListener {
    final MainCategory category;
    final Dialog dialog;
    final EditText repeatInput;
    final TextView effectView;

    DialogOkClickListener(MainCategory mainCategory, EditText editText, TextView textView, Dialog dialog) {
        this.category = mainCategory;
        this.repeatInput = editText;
        this.effectView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Repeat text that does not parse leaves the old todayAnimRepeat in place; the two
            // fields are parsed separately, so one can change while the other does not.
            this.category.todayAnimRepeat = Integer.parseInt(this.repeatInput.getText().toString());
        } catch (NumberFormatException unused) {
        }
        try {
            // The effect is shown 1-based and stored 0-based.
            this.category.todayAnimEffect = Integer.parseInt(this.effectView.getText().toString()) - 1;
        } catch (Exception ignored) {
        }
        // The dismiss runs whatever the parses did, including when both fail.
        this.dialog.dismiss();
    }
}
