/*
 * Watches a number field and, on each change to a positive value, plays an animation on a preview
 * view. The preview's own text gives the effect number.
 */
package com.lanbenia.calendar.hk.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class ColorTextWatcher implements TextWatcher {
    final MainCategory owner;
    final EditText input;
    final TextView preview;

    ColorTextWatcher(EditText input, TextView preview, MainCategory owner) {
        this.owner = owner;
        this.input = input;
        this.preview = preview;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        TextView preview = this.preview;
        final EditText input = this.input;
        int wild = 0;
        try {
            // Prefixing "0" lets blank text parse as 0, and "12" parses as 12 via "012". Text such
            // as "-5" becomes "0-5" and throws, so the field is reset to "0". That reset fires
            // this watcher again.
            wild = Integer.parseInt("0" + input.getText().toString().trim());
        } catch (NumberFormatException ein) {
            input.setText("0");
        }
        int tile = 0;
        try {
            // The preview shows the effect 1-based; text that is not numeric plays nothing.
            tile = Integer.parseInt("0" + preview.getText().toString().trim());
        } catch (NumberFormatException ein) {

        }

        // A zero, blank or reset value starts no animation.
        if (wild > 0) {
            General.playAnimation(preview, tile - 1, wild);
        }

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }
}
