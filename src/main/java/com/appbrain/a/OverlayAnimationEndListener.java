/*
 * When the overlay animation ends, copies the state's text onto the overlay's text view and then
 * removes that view from its parent; the start and repeat callbacks do nothing.
 */
package com.appbrain.a;

import android.view.animation.Animation;

final class OverlayAnimationEndListener implements Animation.AnimationListener {
    final OverlayAnimation owner;

    OverlayAnimationEndListener(OverlayAnimation owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        OverlayAnimation owner = this.owner;
        OverlayState state = owner.state;
        state.overlay.textView.setText(state.text);
        TextOverlay overlay = owner.state.overlay;
        // The text is set before removal, so the view holds the final text when it leaves its
        // parent.
        overlay.parent.removeView(overlay.textView);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
