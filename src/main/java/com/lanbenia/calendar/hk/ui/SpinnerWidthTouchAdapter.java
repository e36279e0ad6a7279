/*
 * On any touch, fixes the MaterialSpinner's current width and left offset into new LinearLayout
 * parameters with wrap-content height. It returns false, so the spinner's own handling still
 * receives the touch.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

@SuppressWarnings("ALL")
final class SpinnerWidthTouchAdapter implements View.OnTouchListener {
    SpinnerWidthTouchAdapter(final MaterialSpinner s) {
        spinner = s;
    }

    final MaterialSpinner spinner;
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        LinearLayout.LayoutParams newParam =new LinearLayout.LayoutParams(spinner.getWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin copies the spinner's current left edge. For example, a spinner 240 px
        // wide at left 16 gets width 240 and leftMargin 16.
        newParam.leftMargin =spinner.getLeft();
        spinner.setLayoutParams(newParam);
        return false;
    }
}
