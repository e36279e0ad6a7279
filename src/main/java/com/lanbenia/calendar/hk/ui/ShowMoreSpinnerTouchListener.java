/*
 * Touch listener that fixes a MaterialSpinner's width and horizontal position by replacing its
 * layout params every time it is touched.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class ShowMoreSpinnerTouchListener implements View.OnTouchListener {

    final MaterialSpinner spinner;

    ShowMoreSpinnerTouchListener(MaterialSpinner spinner) {
        this.spinner = spinner;
    }

    /**
     * Pins the spinner to its current width and left offset on each touch; returning false lets
     * the spinner still handle the touch itself.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View target = this.spinner;
        // The new params replace whatever the spinner had, so weights and other margins reset to
        // zero, and the type assumes a LinearLayout parent. A spinner 300 px wide at left 40 gets
        // width 300, height WRAP_CONTENT and leftMargin 40.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                target.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = target.getLeft();
        target.setLayoutParams(params);
        return false;
    }
}
