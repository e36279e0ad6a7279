package com.lanbenia.calendar.hk.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

/**
 * On dismiss, copies the dialog's effect and repeat text to the category's views and replays the
 * saved animation.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final MainCategory category;
    final EditText repeatInput;
    final TextView effectView;

    DialogDismissListener(EditText editText, TextView textView, MainCategory mainCategory) {
        this.category = mainCategory;
        this.effectView = textView;
        this.repeatInput = editText;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.category.animationEffectView.setText(this.effectView.getText());
        this.category.animationRepeatView.setText(this.repeatInput.getText());
        // The replay uses the saved todayAnimEffect and todayAnimRepeat, not the copied text, so
        // unparsable input replays the earlier values.
        if (this.category.todayAnimRepeat > 0) {
            General.playAnimation(this.category.animationEffectView, this.category.todayAnimEffect, this.category.todayAnimRepeat);
        }
    }
}
