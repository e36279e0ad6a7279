/*
 * A hand-drawn button: a rounded rectangle inset top and bottom by padding, centred bold text, and
 * a ripple circle centred on the touch point. init reads colors, text and ripple look from styled
 * attributes and scales the dp sizes by density. onSizeChanged must run before onDraw or
 * onTouchEvent, because it creates the bounds rectangle both use. Pressing runs a ripple
 * animation; a release inside bounds runs a second one, which also gets
 * LoadingButtonAnimatorListener. Each animation sends its frames to RippleUpdateListener.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.model.Styleable;

public class LoadingButton extends View
{
	/**
	 * Default height in dp, scaled by density in onMeasure.
	 */
	private static final int DEFAULT_CIRCLE_DIAMETER = 56;

	/**
	 * Default width in dp.
	 */
	private static final int DEFAULT_CONTEXT_WIDTH = 88;

	private static final long RIPPLE_ANIMATION_MS = 240L;

	private static final float RIPPLE_INITIAL_RADIUS = 0;

	private int enabledColor;

	private int disabledColor;

	private int rippleColor;

	private float rippleAlpha;

	private String text = "";

	private Paint fillPaint;

	private Paint ripplePaint;

	private int strokeColor;

	private int disabledStrokeColor;

	private Paint strokePaint;

	private Paint textPaint;

	private int width;

	private int height;

	private float textHeight;

	private float textWidth;

	private Paint outlinePaint;

	private Paint outlinePaintAlt;

	private float cornerRadius;

	private float padding;

	/**
	 * Package-visible so the static clear helpers can reset the ripple centre.
	 */
	float rippleX;

	float rippleY;

	float rippleRadius;

	private RectF bounds;

	private float density;

	/**
	 * Half of the inset height, set in onSizeChanged.
	 */
	private int maxRadius;

	public LoadingButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		new Matrix();
		init(context, attrs);
	}

	public LoadingButton(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		new Matrix();
		init(context, attrs);
	}

	static void clearRippleX(LoadingButton button)
	{
		button.rippleX = 0.0f;
	}

	static void clearRippleY(LoadingButton button)
	{
		button.rippleY = 0.0f;
	}

	private void init(Context context, AttributeSet attrs)
	{
		if (attrs != null) 
		{
			TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.LOADING_BUTTON, 0, 0);
			enabledColor = attributes.getInt(0, Color.WHITE);
			disabledColor = attributes.getColor(1, Color.WHITE);
			disabledStrokeColor = attributes.getColor(5, Color.LTGRAY);
			text = attributes.getString(4);
			// A missing text attribute becomes empty, so the text measuring below always has a
			// string.
			if (text == null) text = "";

			strokeColor = attributes.getColor(8, Color.BLACK);

			// Not implemented
			boolean drawAsOutline = attributes.getBoolean(6, true);
			boolean rippleBorders = attributes.getBoolean(7, true);

			rippleColor = attributes.getColor(3, Color.rgb(162, 118, 235));
			rippleAlpha = attributes.getFloat(2, 0.3f);
			attributes.recycle();
		}

		density = getResources().getDisplayMetrics().density;
		cornerRadius = 2.0f * density;
		padding = 7.0f * density;

		// Fill
		fillPaint = new Paint();
		setLayerType(LAYER_TYPE_SOFTWARE, fillPaint);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(enabledColor);
		fillPaint.setStyle(Paint.Style.FILL);

		// Ripple
		ripplePaint = new Paint();
		ripplePaint.setAntiAlias(true);
		ripplePaint.setColor(rippleColor);
		// The float alpha is turned into 0–255: the default 0.3 gives 76.
		ripplePaint.setAlpha((int) (rippleAlpha * 255));
		ripplePaint.setStyle(Paint.Style.FILL);

		// Simple stroke
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(strokeColor);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2.0f * density);

		// Text
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(strokeColor);
		int textSize = getResources().getDimensionPixelSize(R.dimen.loadingbutton_text_size);
		textPaint.setTextSize(textSize);
		textPaint.setFakeBoldText(true);

		// Text size is measured once; later draws reuse these values.
		textWidth = textPaint.measureText(text);
		Rect rect = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), rect);
		textHeight = rect.height();

		// Outline
		outlinePaint = new Paint();
		outlinePaint.setAntiAlias(true);
		outlinePaint.setColor(strokeColor);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2.0f * density);

		// Outline alternative
		outlinePaintAlt = new Paint();
		outlinePaintAlt.setAntiAlias(true);
		outlinePaintAlt.setColor(strokeColor);
		outlinePaintAlt.setStyle(Paint.Style.STROKE);
		outlinePaintAlt.setStrokeWidth(2.0f * density);

		Path outlinePath = new Path();
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Example: density 2 gives 176 × 112 px by default; an AT_MOST width of 150 lowers the
		// width to 150.
		int desiredWidth = (int) (density * DEFAULT_CONTEXT_WIDTH);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY)
			desiredWidth = widthSize;
		else if (widthMode == MeasureSpec.AT_MOST)
			desiredWidth = Math.min(desiredWidth, widthSize);

		int desiredHeight = (int) (density * DEFAULT_CIRCLE_DIAMETER);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY)
			desiredHeight = heightSize;
		else if (heightMode == MeasureSpec.AT_MOST)
			desiredHeight = Math.min(desiredHeight, heightSize);

		setMeasuredDimension(desiredWidth, desiredHeight);
	}

	@Override
	public final void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		if (isEnabled())
		{
			fillPaint.setColor(enabledColor);
			textPaint.setColor(strokeColor);
		}
		else
		{
			fillPaint.setColor(disabledColor);
			textPaint.setColor(disabledStrokeColor);
		}

		invalidate();
	}

	private void animateRipple(boolean in)
	{
		// Pressing grows the ripple from 0 to half the width; releasing continues it from half the
		// width to the full width.
		float rippleStart = (in
				? RIPPLE_INITIAL_RADIUS
				: width / 2);
		float rippleEnd = (in
				? width / 2
				: width);

		ValueAnimator animator = ValueAnimator.ofFloat(rippleStart, rippleEnd);
		animator.addUpdateListener(new RippleUpdateListener(this));
		animator.setDuration(RIPPLE_ANIMATION_MS);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());

		if (!in)
		{
			animator.addListener(new LoadingButtonAnimatorListener(this));
		}

		animator.start();
	}

	@Override
	protected final void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		// The second term is multiplied by 0, so radius is always cornerRadius.
		float radius = (width / 2) == (height / 2) ? cornerRadius : cornerRadius + ((maxRadius - cornerRadius) / ((width / 2) - (height / 2))) * 0;
		// Only left and right are reset on each draw; top and bottom keep the values from the
		// first onSizeChanged.
		bounds.left = 0;
		bounds.right = width - 0;
		canvas.drawRoundRect(bounds, radius, radius, fillPaint);
		float textX = (width - textWidth) / 2.0f;
		float textY = (height - textHeight) / 2.0f;
		// Example: height 112, textHeight 20, padding 14 gives 46 + 28 = 74 as the baseline.
		canvas.drawText(text, textX, textY + padding *2, textPaint);
		// A ripple is drawn only while its centre is off the origin, and it is clipped to the
		// inset band.
		if (rippleX > 0 || rippleY > 0)
		{
			canvas.clipRect(0, padding, width, height - padding);
			canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);
		}
	}

	@Override
	protected final void onSizeChanged(int width, int height, int previousWidth, int previousHeight)
	{
		super.onSizeChanged(width, height, previousWidth, previousHeight);
		this.width = width;
		this.height = height;
		// Example: height 112, padding 14 gives (112 − 28) / 2 = 42.
		maxRadius = (int) (height - padding * 2) / 2;

		// Bounds are created only on the first size change, so later height changes keep the first
		// top and bottom.
		if (bounds == null)
		{
			bounds = new RectF();
			bounds.top = padding;
			bounds.bottom = height - padding;

			new RectF((this.width / 2) - maxRadius, padding, (this.width / 2) + maxRadius, height - padding);
		}
	}

	@Override
	public final boolean performClick()
	{
		return super.performClick();
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public final boolean onTouchEvent(MotionEvent event)
	{
		// A disabled button still consumes every touch, but shows no ripple.
		if (!isEnabled()) return true;

		switch (event.getAction())
		{
			case MotionEvent.ACTION_UP:
				// A release outside the drawn rectangle clears the ripple at once instead of
				// animating it out.
				if (!(event.getX() > bounds.left && event.getX() < bounds.right && event.getY() > bounds.top && event.getY() < bounds.bottom))
				{
					rippleX = 0;
					rippleY = 0;
					rippleRadius = 0;
					invalidate();
				}
				else
					animateRipple(false);

				break;

			case MotionEvent.ACTION_DOWN:
				rippleX = event.getX();
				rippleY = event.getY();
				animateRipple(true);
				break;
		}

		return true;
	}
}
