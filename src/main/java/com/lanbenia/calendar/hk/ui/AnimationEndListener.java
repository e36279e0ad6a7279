/*
 * Waits for an animation on a TextView to end and then starts a second YoYo effect on the same
 * view. The start, repeat and cancel callbacks do nothing.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class AnimationEndListener
implements Animator.AnimatorListener {

    final TextView view;

    AnimationEndListener(TextView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TextView target = this.view;
        String spareText = General.spareText;
        try {
            // The effect is picked by its position in the Techniques enum and repeated
            // General.todayEndRepeat times. An index outside the enum throws, the catch swallows
            // it, and the view then stays still.
            YoYo.with(Techniques.values()[General.todayEndEffect])
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .repeat(General.todayEndRepeat)
                .playOn(target);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
