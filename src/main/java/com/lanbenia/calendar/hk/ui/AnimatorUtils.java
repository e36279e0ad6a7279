/*
 * Static helper that stops a running Animator passed in as a plain Object.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;

final class AnimatorUtils {
    /**
     * Cancels the target when it is a running Animator; anything else is left alone.
     */
    static void resetStateIfAnimator(Object target) {
        // Null fails the instanceof test and is ignored.
        if (target instanceof Animator && ((Animator) target).isRunning()) {
            ((Animator) target).cancel();
        }
    }
}
