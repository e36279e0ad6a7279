// Stand-in for the ad SDK's overlay end action (not in the tree): puts the overlay text back.
package com.appbrain.core;

import android.widget.TextView;

final class RestoreTextAction implements Runnable {
    final OverlayClickHandler handler;
    final String text;
    final String original;

    RestoreTextAction(OverlayClickHandler handler, String text, String original) {
        this.handler = handler;
        this.text = text;
        this.original = original;
    }

    @Override
    public void run() {
        ((TextView) this.handler.target).setText(this.text.isEmpty() ? this.original : this.text);
    }
}
