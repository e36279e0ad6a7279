/*
 * Animator callback for a LoadingButton that acts only in onAnimationEnd. The start, repeat and
 * cancel callbacks do nothing.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;

final class LoadingButtonAnimatorListener implements Animator.AnimatorListener {
    final LoadingButton button;

    LoadingButtonAnimatorListener(LoadingButton loadingButton) {
        this.button = loadingButton;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LoadingButton loadingButton = this.button;
        // The button's click action runs only once the animation ends. The ripple position is then
        // cleared, the radius is zeroed, and invalidate redraws the button without it.
        loadingButton.performClick();
        LoadingButton.clearRippleX(loadingButton);
        LoadingButton.clearRippleY(loadingButton);
        loadingButton.rippleRadius = 0.0f;
        loadingButton.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
