/*
 * When an ExpButton animation ends, moves on to the next step only while the button is collapsed
 * and currentStep is still below totalSteps; otherwise the sequence stops there.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;

final class ResumeAnimationListener extends EmptyAnimatorListener {
    final ExpButton button;

    ResumeAnimationListener(ExpButton btn) {
        this.button = btn;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExpButton btn = button;
        if (!btn.expanded && btn.currentStep < btn.totalSteps)
            ExpButton.continueAnimation(btn);
    }
}
