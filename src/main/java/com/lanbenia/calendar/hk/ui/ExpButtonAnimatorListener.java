/*
 * Animator listener that removes the ExpButton's image view from the given root view when the
 * animation ends.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;
import android.view.ViewGroup;

final class ExpButtonAnimatorListener extends EmptyAnimatorListener {

    final ExpButton btn;
    final ViewGroup rootView;

    ExpButtonAnimatorListener(ExpButton btn, ViewGroup rootView) {
        this.btn = btn;
        this.rootView = rootView;
    }

    @Override
    public final void onAnimationEnd(Animator a) {
        // After this the image view no longer stays in the layout once the animation has finished.
        rootView.removeView(btn.imageView);
    }

}
