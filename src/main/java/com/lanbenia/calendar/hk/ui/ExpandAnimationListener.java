/*
 * Tracks an ExpButton's expand animation. At the start it marks the button as animating and
 * prepares the expansion; at the end it clears animating and sets expanded, and unlike the
 * collapse and resume listeners it never continues to another step.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;

final class ExpandAnimationListener extends EmptyAnimatorListener {
    final ExpButton button;

    ExpandAnimationListener(ExpButton btn) {
        this.button = btn;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ExpButton btn = button;
        btn.animating = true;
        ExpButton.prepareExpand(btn);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExpButton btn = button;
        btn.animating = false;
        btn.expanded = true;
    }
}
