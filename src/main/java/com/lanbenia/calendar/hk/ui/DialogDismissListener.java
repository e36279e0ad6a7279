package com.lanbenia.calendar.hk.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

/**
 * On dismiss, shows the category's effect and repeat (changed only by OK) in its views and replays
 * the saved animation.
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
        this.category.animationEffectView.setText(String.valueOf(this.category.todayAnimEffect + 1));
        this.category.animationRepeatView.setText(String.valueOf(this.category.todayAnimRepeat));
        // The replay uses the saved todayAnimEffect and todayAnimRepeat, so
        // unparsable input replays the earlier values.
        if (this.category.todayAnimRepeat > 0) {
            General.playAnimation(this.category.animationEffectView, this.category.todayAnimEffect, this.category.todayAnimRepeat);
        }
    }
}
