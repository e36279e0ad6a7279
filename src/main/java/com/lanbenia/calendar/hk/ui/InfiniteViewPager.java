/*
 * A ViewPager that opens on page 1000, can have swiping switched off, and sets its height to a
 * whole number of week rows. setItems must be called before the first measure, because onMeasure
 * takes the week count as the item count divided by seven. itemHeight is worked out once from the
 * first child under an AT_MOST height, and it is kept until setCompact resets it.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class InfiniteViewPager extends ViewPager
{
	/**
	 * Grid items; the count must be at least seven, since weeksCount is a divisor below.
	 */
	private ArrayList items;

	private boolean swipeEnabled = true;

	private boolean compact = false;

	private int itemHeight = 0;

	public InfiniteViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	@Override
	public final void setAdapter(PagerAdapter viewPagerAdapter)
	{
		super.setAdapter(viewPagerAdapter);
		// Starting at 1000 leaves pages on both sides, as far as the adapter supplies them.
		setCurrentItem(1000);
	}

	public final void setItems(ArrayList cellItems)
	{
		items = cellItems;
	}

	public final void setCompact(boolean layoutCompact)
	{
		compact = layoutCompact;

		// Reset so we recalculate
		itemHeight = 0;
	}

	@Override
	public final boolean isEnabled()
	{
		// Returns only the swipe flag; setEnabled below stores it without calling super.
		return swipeEnabled;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// When swiping is off, touches are neither intercepted nor consumed, so they reach the
		// pages' children.
		if (swipeEnabled) return super.onInterceptTouchEvent(ev);
		else return false;
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int weeksCount = items.size() / 7;
		boolean wrapHeight = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST);
		int height = getMeasuredHeight();

		// Only an AT_MOST (wrap) pass measures a row height, and only while no height is cached.
		if (wrapHeight && itemHeight == 0)
		{
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);

			if (getChildCount() > 0)
			{
				View child = getChildAt(0);
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
				itemHeight = child.getMeasuredHeight() / weeksCount;
			}
		}

		// Compact always reserves six rows. Example: itemHeight 40 with 5 weeks gives 200, or 240
		// in compact mode, before the addition below.
		if (compact) height = itemHeight * 6;
		else height = itemHeight * weeksCount;

		height += 3;
		// The final height is forced with EXACTLY so the pager does not size itself to its
		// container.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev)
	{
		if (swipeEnabled) return super.onTouchEvent(ev);
		else return false;
	}

	@Override
	public final void setEnabled(boolean enable)
	{
		swipeEnabled = enable;
	}
}
