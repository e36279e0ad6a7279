package com.appbrain.a;

import android.view.animation.Animation;

final class b0_2 implements Animation.AnimationListener {
    final c0_2 a;

    b0_2(c0_2 owner) {
        this.a = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        c0_2 owner = this.a;
        d0_2 state = owner.t;
        state.c.t.setText(state.b);
        e0 overlay = owner.t.c;
        overlay.v.removeView(overlay.t);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
