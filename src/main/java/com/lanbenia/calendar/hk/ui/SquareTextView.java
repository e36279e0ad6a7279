/*
 * Text view measured with its width spec reused for the height, so an exact width gives an equal
 * height. onSizeChanged also passes the new width to the superclass as the height.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
		public SquareTextView(Context context, AttributeSet attrs) {
		        super(context, attrs);
		    }

		    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
		        super(context, attrs, defStyle);
		    }
		    
			@Override
	        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	        }
			
			@Override
			 protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			     super.onSizeChanged(w, w, oldw, oldh);
			 }
}
