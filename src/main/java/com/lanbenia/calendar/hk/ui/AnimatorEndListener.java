/*
 * When an animation ends, sets the host ExpButtonView's button drawState alpha to zero and then
 * calls ExpButtonView.setStateLocked on that same host.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;

final class AnimatorEndListener extends EmptyAnimatorListener {

    final ExpButtonView host;

    AnimatorEndListener(ExpButtonView view) {
        this.host = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExpButtonView targetView = host;
        targetView.button.drawState.alpha = 0.0f;
        ExpButtonView.setStateLocked(targetView);
    }
}
