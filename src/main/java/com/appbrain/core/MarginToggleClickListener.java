/*
 * A click listener that toggles a view's margins between zero and a fixed set of four values
 * through LayoutWrapper.applyMargins, with no completion action.
 */
package com.appbrain.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ui.LayoutWrapper;

final class MarginToggleClickListener implements View.OnClickListener {
	final View target;
	final LayoutWrapper controller;
	final int marginLeft;
	final int marginTop;
	final int marginRight;
	final int marginBottom;

    MarginToggleClickListener(ImageView closeButton, LayoutWrapper layoutWrapper, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.target = closeButton;
        this.controller = layoutWrapper;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    @Override
    public final void onClick(View v) {
        // Only the left margin decides the direction: nonzero clears all four margins, and zero
        // applies the stored set. If the stored left margin is 0, every click therefore reapplies
        // the stored set. The target's layout params must be MarginLayoutParams, or the cast
        // throws.
        int leftMargin = ((ViewGroup.MarginLayoutParams) this.target.getLayoutParams()).leftMargin;
        LayoutWrapper controller = this.controller;
        if (leftMargin != 0) {
            View view = this.target;
            controller.getClass();
            LayoutWrapper.applyMargins(view, 0, 0, 0, 0, null);
        } else {
            View view = this.target;
            int left = this.marginLeft;
            int top = this.marginTop;
            int right = this.marginRight;
            int bottom = this.marginBottom;
            controller.getClass();
            LayoutWrapper.applyMargins(view, left, top, right, bottom, null);
        }
    }
}
