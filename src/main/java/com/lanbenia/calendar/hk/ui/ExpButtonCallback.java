/*
 * Blur callback holding an ExpButton and the root view it was created with.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.ViewGroup;

final class ExpButtonCallback implements app.model.BlurCallback {

    final ExpButton btn;
    final ViewGroup rootView;

    ExpButtonCallback(ExpButton btn, ViewGroup rootView) {
        this.btn = btn;
        this.rootView = rootView;
    }

}
