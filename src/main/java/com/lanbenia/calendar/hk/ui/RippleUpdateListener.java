/*
 * Copies each frame's animated value into the button's rippleRadius and invalidates the button so
 * it redraws. The animator must yield Float values, for example one built with ofFloat.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.ValueAnimator;

final class RippleUpdateListener
implements ValueAnimator.AnimatorUpdateListener {

    final LoadingButton button;

    RippleUpdateListener(LoadingButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float radius = (Float)animator.getAnimatedValue();
        LoadingButton button = this.button;
        button.rippleRadius = radius;
        button.invalidate();
    }
}
