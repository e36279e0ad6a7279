/*
 * Tracks an ExpButton's collapse animation. At the start it marks the button as animating,
 * prepares the collapse and resets the animation target; at the end it clears animating and
 * expanded.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;

final class CollapseAnimationListener extends EmptyAnimatorListener {
    final ExpButton button;

    CollapseAnimationListener(ExpButton btn) {
        this.button = btn;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ExpButton btn = button;
        btn.animating = true;
        ExpButton.prepareCollapse(btn);
        AnimatorUtils.resetStateIfAnimator(btn.animTarget);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExpButton btn = button;
        btn.animating = false;
        btn.expanded = false;
        // Continues the sequence only when there is no content view or every step is done, the
        // opposite step test to ResumeAnimationListener.
        if (btn.contentView == null || btn.currentStep >= btn.totalSteps)
            ExpButton.continueAnimation(btn);
    }
}
