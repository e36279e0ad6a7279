/*
 * Rejects any insertion containing '|'. Returning "" discards the whole inserted range, so pasting
 * "a|b" adds nothing, while null accepts input unchanged.
 */
package com.lanbenia.calendar.hk.ui;

import android.text.InputFilter;
import android.text.Spanned;

final class PipeCharFilter implements InputFilter {
    @Override
    public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '|') {
                return "";
            }
        }
        return null;
    }
}
