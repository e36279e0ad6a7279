/*
 * Each touch sets the MaterialSpinner's layout to its current width and left position with
 * wrap-content height. Returning false lets the event continue to other handlers.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

@SuppressWarnings("ALL")
final class SpinnerWidthTouchListener implements View.OnTouchListener {

     SpinnerWidthTouchListener(final MaterialSpinner s) {
         spinner =s;
     }

     final MaterialSpinner spinner;

     @Override
     public final boolean onTouch(View view, MotionEvent motionEvent) {
         // Width and left edge are read at touch time, so the params take the spinner's size after
         // any earlier layout change. For example, width 300 and left 24 give a 300-wide spinner
         // with leftMargin 24.
         LinearLayout.LayoutParams newParam =new LinearLayout.LayoutParams(spinner.getWidth(),
                 LinearLayout.LayoutParams.WRAP_CONTENT);
         newParam.leftMargin =spinner.getLeft();
         spinner.setLayoutParams(newParam);
         return false;
     }
}
