package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.model.Styleable;

/**
 * Margins plus a per-child gravity. -1 means none, which onLayout treats as top of row.
 */
public class FlowLayout$LayoutParams
extends ViewGroup.MarginLayoutParams
{
	public int gravity;

	public FlowLayout$LayoutParams() {
		// Default params fill the parent in both directions.
		super(MATCH_PARENT, MATCH_PARENT);
		gravity = -1;
	}

	public FlowLayout$LayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
		gravity = -1;
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FLOW_LAYOUT_LAYOUT);

		try {
			gravity = a.getInt(0, -1);
		} finally {
			a.recycle();
		}
	}

	public FlowLayout$LayoutParams(ViewGroup.LayoutParams source) {
		super(source);
		// Params converted from another type carry no gravity.
		gravity = -1;
	}
}
