/*
 * On each touch, replaces the spinner's layout params with LinearLayout params that keep its
 * current width, wrap its height and set its left margin to its current left position. It returns
 * false so the touch still reaches other handlers.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerTouchListener implements View.OnTouchListener {
	final MaterialSpinner spinner;
	SpinnerTouchListener(MaterialSpinner sp) {
		spinner = sp;
	}
	
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {

		
		final int width = spinner.getWidth();
		final int leftPadding = spinner.getLeft();
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = leftPadding;
		spinner.setLayoutParams(params);
		
		return false;
	}
}
