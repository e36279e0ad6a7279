/*
 * Arranges children left to right in rows, starting a new row whenever the next child plus its
 * margins would pass the inner width. It aligns the block of rows by the container gravity, and
 * each child inside its row by that child's own gravity. onMeasure measures every child and adds
 * up the row heights to size the container. onLayout repeats the same row breaking on the measured
 * sizes, filling three parallel lists with one entry per row, then places the children in a second
 * pass. Every child's layout params must be the nested LayoutParams, because both passes cast to
 * it.
 */
package com.lanbenia.calendar.hk.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.model.Styleable;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class FlowLayout extends ViewGroup {
	/**
	 * Children of each row, rebuilt on every onLayout; index i here, in rowHeights and in
	 * rowOffsets describes the same row.
	 */
	private final ArrayList rows;

	private final ArrayList rowHeights;

	/**
	 * Left x of each row: left padding plus the row's share of the free width.
	 */
	private final ArrayList rowOffsets;

	/**
	 * The horizontal bits choose the row alignment, and the vertical bits shift all rows together.
	 */
	private int gravity;

	public FlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gravity = Gravity.TOP | Gravity.START;
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FLOW_LAYOUT, defStyle, 0);
		try {
			// A missing attribute gives -1, so g > 0 holds only for a set, nonzero gravity.
			// Missing axes are filled in: CENTER_HORIZONTAL (1) has no vertical bits and becomes 1
			// | TOP = 49.
			int g = a.getInt(0, -1);
			if (g > 0 && gravity != g) {
				if ((g & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
					g |= Gravity.START;
				}

				if ((g & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
					g |= Gravity.TOP;
				}

				gravity = g;
				requestLayout();
			}
		} finally {
			a.recycle();
		}

		rows = new ArrayList();
		rowHeights = new ArrayList();
		rowOffsets = new ArrayList();
	}

	@Override
	protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// Default params fill the parent both ways and carry gravity -1, meaning no per-child
		// gravity.
		return new LayoutParams();
	}

	@Override
	public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attr) {
		return new LayoutParams(getContext(), attr);
	}

	@Override
	protected final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Params of any other class fail this check and are converted through
		// generateLayoutParams(ViewGroup.LayoutParams).
		return p instanceof LayoutParams;
	}

	@Override
	protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
		return new LayoutParams(lp);
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		// Clearing first keeps rows from a previous layout from piling up.
		rows.clear();
		rowHeights.clear();
		rowOffsets.clear();
		int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int contentMaxHeight = getHeight();
		int rowWidth = 0;
		int y = getPaddingTop();
		List viewRow = new ArrayList();
		float offsetFactor = 0.0F;
		// Absolute masking: START and LEFT map to 3 and keep factor 0, while END maps to 5 like
		// RIGHT and gets factor 1.
		switch(gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
		case Gravity.CENTER_HORIZONTAL: /*1*/
			offsetFactor = 0.5F;
			break;
		case Gravity.RIGHT: /*5*/
			offsetFactor = 1.0F;
			break;
		}

		int rowHeight = 0;
		int size = getChildCount();

		for(int i = 0; i < size; ++i) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				LayoutParams lp = (LayoutParams)child.getLayoutParams();
				int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
				int cHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
				// When the first child of a row is already wider than maxWidth, this closes an
				// empty row with height 0 before that child.
				if (rowWidth + cWidth > maxWidth) {
					rowHeights.add(rowHeight);
					rows.add(viewRow);
					// Example: maxWidth 300, rowWidth 240, centered: padding + (60 × 0.5) =
					// padding + 30.
					rowOffsets.add(getPaddingLeft() + (int)((float)(maxWidth - rowWidth) * offsetFactor));
					y += rowHeight;
					rowHeight = 0;
					rowWidth = 0;
					viewRow = new ArrayList();
				}

				rowWidth += cWidth;
				rowHeight = Math.max(rowHeight, cHeight);
				viewRow.add(child);
			}
		}

		// The last row is always recorded, even when no child is visible (rowWidth 0).
		rowHeights.add(rowHeight);
		rows.add(viewRow);
		rowOffsets.add(getPaddingLeft() + (int)((float)(maxWidth - rowWidth) * offsetFactor));
		y += rowHeight;
		int verticalOffset = 0;
		switch(gravity & Gravity.VERTICAL_GRAVITY_MASK) {
		case Gravity.CENTER_VERTICAL: /*16*/
			// y includes the top padding and contentMaxHeight is the full height. Example: height
			// 400, top padding 10, rows 190 tall gives y = 200 and an offset of 100.
			verticalOffset = (contentMaxHeight - y) / 2;
			break;
		case Gravity.BOTTOM: /*80*/
			verticalOffset = contentMaxHeight - y;
		}

		int rowsCount = rows.size();
		y = getPaddingTop();

		for(int i = 0; i < rowsCount; ++i) {
			rowHeight = (Integer)rowHeights.get(i);
			viewRow = (List)rows.get(i);
			int x = (Integer)rowOffsets.get(i);
			size = viewRow.size();

			for(int j = 0; j < size; ++j) {
				View child = (View)viewRow.get(j);
				if (child.getVisibility() != GONE) {
					LayoutParams lp = (LayoutParams)child.getLayoutParams();
					int childIntrinsicHeight;
					int childIntrinsicWidth;
					int childMeasuredHeight;
					// MATCH_PARENT-height children are measured again to the row height minus
					// their vertical margins, so they stretch to fill the row.
					if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
						int childWMeasureSpec;
						int childHMeasureSpec;
						// Non-fixed widths are measured against the inner width, as in onMeasure
						if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
							childIntrinsicWidth = maxWidth - lp.leftMargin - lp.rightMargin;
							childWMeasureSpec = MeasureSpec.EXACTLY;
						} else if (lp.width < 0) {
							childIntrinsicWidth = maxWidth;
							childWMeasureSpec = MeasureSpec.AT_MOST;
						} else {
							childIntrinsicWidth = lp.width;
							childWMeasureSpec = MeasureSpec.EXACTLY;
						}

						childMeasuredHeight = rowHeight - lp.topMargin - lp.bottomMargin;
						childHMeasureSpec = MeasureSpec.EXACTLY;
						child.measure(MeasureSpec.makeMeasureSpec(childIntrinsicWidth, childWMeasureSpec), MeasureSpec.makeMeasureSpec(childMeasuredHeight, childHMeasureSpec));
					}

					childIntrinsicWidth = child.getMeasuredWidth();
					childMeasuredHeight = child.getMeasuredHeight();
					childIntrinsicHeight = 0;
					// lp.gravity is compared as a whole value, so only exactly BOTTOM,
					// CENTER_VERTICAL or CENTER move a child; -1, TOP or combinations such as
					// BOTTOM|LEFT leave it at the top. Example: row 50, child 30, no margins,
					// centered gives 10.
					if (Gravity.isVertical(lp.gravity)) {
						switch(lp.gravity) {
						case Gravity.BOTTOM: /*80*/
							childIntrinsicHeight = rowHeight - childMeasuredHeight - lp.topMargin - lp.bottomMargin;
							break;
						case Gravity.CENTER_VERTICAL: /*16*/
						case Gravity.CENTER: /*17*/
							childIntrinsicHeight = (rowHeight - childMeasuredHeight - lp.topMargin - lp.bottomMargin) / 2;
						}
					}

					child.layout(x + lp.leftMargin, y + lp.topMargin + childIntrinsicHeight + verticalOffset, x + lp.leftMargin + childIntrinsicWidth, y + childMeasuredHeight + lp.topMargin + childIntrinsicHeight + verticalOffset);
					// x moves past the child and both of its horizontal margins, matching the
					// widths summed in the first pass.
					x += lp.leftMargin + childIntrinsicWidth + lp.rightMargin;
				}
			}

			y += rowHeight;
		}

	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sets a provisional size that setMeasuredDimension at the end replaces.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int rowMaxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int desiredWidth = MeasureSpec.getMode(widthMeasureSpec);
		int desiredHeight = MeasureSpec.getMode(heightMeasureSpec);
		int childCount = getChildCount();
		int rowWidth = 0;
		int measuredWidth = 0;
		int rowHeight = 0;
		int measuredHeight = getPaddingTop() + getPaddingBottom();

		for(int i = 0; i < childCount; ++i) {
			View child = getChildAt(i);
			boolean lastChild = i == childCount - 1;
			// A GONE last child still closes the open row, so its width and height are counted.
			if (child.getVisibility() == GONE) {
				if (lastChild) {
					measuredWidth = Math.max(measuredWidth, rowWidth);
					measuredHeight += rowHeight;
				}
			} else {
				// The child is measured again below with this layout's own specs, and only that
				// later result is used.
				this.measureChildWithMargins(child, widthMeasureSpec, rowWidth, heightMeasureSpec, measuredHeight);
				LayoutParams lp = (LayoutParams)child.getLayoutParams();
				int childWMeasureSpec;
				int childW;
				if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
					childW = rowMaxWidth - (lp.leftMargin + lp.rightMargin);
					childWMeasureSpec = MeasureSpec.EXACTLY;
				} else if (lp.width < 0) {
					childW = rowMaxWidth;
					childWMeasureSpec = MeasureSpec.AT_MOST;
				} else {
					childW = lp.width;
					childWMeasureSpec = MeasureSpec.EXACTLY;
				}

				int childHMeasureSpec;
				int childH;
				if (lp.height >= 0) {
					childH = lp.height;
					childHMeasureSpec = MeasureSpec.EXACTLY;
				} else if (desiredHeight == 0) {
					childH = 0;
					childHMeasureSpec = 0;
				} else {
					childH = height;
					childHMeasureSpec = MeasureSpec.AT_MOST;
				}

				int childWidth = MeasureSpec.makeMeasureSpec(childW, childWMeasureSpec);
				int childHeight = MeasureSpec.makeMeasureSpec(childH, childHMeasureSpec);
				child.measure(childWidth, childHeight);
				int childRowWidth = rowWidth + child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
				// Example: rowMaxWidth 200, rowWidth 150, child 80 wide gives 230 > 200, so the
				// row closes and the child starts the next row.
				if (childRowWidth > rowMaxWidth) {
					measuredWidth = Math.max(measuredWidth, rowWidth);
					measuredHeight += rowHeight;
					rowHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
					rowWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
				} else {
					rowWidth = childRowWidth;
					rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
				}

				if (lastChild) {
					measuredWidth = Math.max(measuredWidth, rowWidth);
					measuredHeight += rowHeight;
				}
			}
		}

		// With EXACTLY width the spec's width is reported. Otherwise the widest row plus horizontal
		// padding is reported.
		int width = desiredWidth == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : measuredWidth + getPaddingLeft() + getPaddingRight();
		// With no children, the measured height is just the vertical padding.
		height = desiredHeight == MeasureSpec.EXACTLY ? height : measuredHeight;
		this.setMeasuredDimension(width, height);
	}

	public static class LayoutParams
	extends ViewGroup.MarginLayoutParams
	{
		/**
		 * -1 means unset; onLayout reads this for vertical placement in the row.
		 */
		public int gravity;

		public LayoutParams() {
			super(MATCH_PARENT, MATCH_PARENT);
			gravity = -1;
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			gravity = -1;
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.FLOW_LAYOUT_LAYOUT);

			try {
				gravity = a.getInt(0, -1);
			} finally {
				a.recycle();
			}
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			gravity = -1;
		}
	}
}
