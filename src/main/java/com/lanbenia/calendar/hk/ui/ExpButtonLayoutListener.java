/*
 * After each global layout pass, copies the button's on-screen visible rectangle into visibleRect
 * and then into visibleBounds, so both stay current when the button moves or resizes.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.ViewTreeObserver;

final class ExpButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ExpButton button;

    ExpButtonLayoutListener(ExpButton btn) {
        this.button = btn;
    }

    @Override
    public final void onGlobalLayout() {
        ExpButton btn = button;
        btn.getGlobalVisibleRect(btn.visibleRect);
        btn.visibleBounds.set(btn.visibleRect.left, btn.visibleRect.top,
                btn.visibleRect.right, btn.visibleRect.bottom);
    }
}
