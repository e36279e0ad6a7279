/*
 * When the dialog is cancelled, it passes its DialogHost to DialogHost.finishActivity.
 */
package com.appbrain.core;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogHost dialog;

    DialogCancelListener(DialogHost dialogHost) {
        this.dialog = dialogHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogHost.finishActivity(this.dialog);
    }
}
