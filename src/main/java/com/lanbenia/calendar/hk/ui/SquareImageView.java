/*
 * Image view that is always as tall as it is wide. After the normal measure, it sets the height to
 * the measured width, so 120 x 80 becomes 120 x 120.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
		public SquareImageView(Context context, AttributeSet attrs) {
		        super(context, attrs);
		    }

		    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		        super(context, attrs, defStyle);
		    }

			@Override
	        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());

	        }
	}
