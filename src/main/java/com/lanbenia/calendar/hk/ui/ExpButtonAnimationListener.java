package com.lanbenia.calendar.hk.ui;

import android.animation.ValueAnimator;

/**
 * The animator must emit Float values, because the cast fails on any other type. A radius of 40 at
 * value 0.5 gives a scale of 20.
 */
final class ExpButtonAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final ExpButtonView buttonView;

    ExpButtonAnimationListener(ExpButtonView view) {
        buttonView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fractionAnimated = (float) animation.getAnimatedValue();

        // Scale the drawing state by the animated fraction of the radius
        buttonView.button.drawState.scale = buttonView.radius * fractionAnimated;
    }
}
