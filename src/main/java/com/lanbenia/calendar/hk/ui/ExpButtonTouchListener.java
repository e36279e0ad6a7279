/*
 * Passes every touch on the view to the ExpButton's handleTouch and returns its result, so that
 * method decides whether the event is consumed.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.MotionEvent;
import android.view.View;

final class ExpButtonTouchListener implements View.OnTouchListener {
    final ExpButton button;

    ExpButtonTouchListener(ExpButton expButton) {
        this.button = expButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.button.handleTouch(view, event);
    }
}
