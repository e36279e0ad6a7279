/*
 * Implements every animator callback as a no-op, so subclasses can override start or end alone;
 * cancel and repeat are final and stay empty.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;

class EmptyAnimatorListener implements Animator.AnimatorListener {
    EmptyAnimatorListener() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
