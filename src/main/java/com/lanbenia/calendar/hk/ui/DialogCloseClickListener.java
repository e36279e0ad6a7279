/*
 * Button handler that closes the dialog it was built with. Swallowing any exception stops a click
 * on a dialog that is already gone from crashing.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog on click. Any exception from dismiss is ignored.
 */
final class DialogCloseClickListener implements View.OnClickListener {

    final Dialog dialog;

    DialogCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
        } catch (Exception ignore) {
        }
    }
}
