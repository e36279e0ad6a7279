package com.lanbenia.calendar.hk.ui;

import android.widget.TextView;

/**
 * Only keeps references to three text views.
 */
final class TripleTextViewHolder implements util.TripleTextBinding {

    final TextView tvFirst;
    final TextView tvSecond;
    final TextView tvThird;

    TripleTextViewHolder(TextView tvFirst, TextView tvSecond, TextView tvThird) {
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

}
