/*
 * On each touch, fixes the spinner's layout to its current width and left offset with a
 * wrap-content height. It returns false so the touch still reaches the spinner's own handling.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerTouchListener2 implements View.OnTouchListener {

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// LinearLayout.LayoutParams is used because the spinner's parent is expected to be a
		// LinearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(spinner.getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = spinner.getLeft();
		spinner.setLayoutParams(params);
		return false;
	}

	final MaterialSpinner spinner;

	SpinnerTouchListener2(MaterialSpinner spinner1) {
		spinner = spinner1;
	}
}
