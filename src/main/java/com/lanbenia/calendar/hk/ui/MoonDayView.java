/*
 * Draws one moon-phase icon: a filled path, plus an outline for the four principal phases.
 * configure must run before the first draw, because it sets direction and builds the paths and
 * paints using the colours current at that moment. onMeasure stores the view size. onDraw then
 * sizes and places a square moon, drawMoon rebuilds both paths inside that square, and onDraw
 * paints them.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MoonDayView extends View {
	// configuration variables
	private double phase = 0.0;
	/**
	 * Values 0 to 3 select a fixed outline, half disc or full disc. A negative value makes
	 * drawMoon build a crescent or gibbous shape from phase instead.
	 */
	private int phaseType = 0;
	private String direction;
	/**
	 * These colours reach the paints only through configure, so setFillColor and setStrokeColor
	 * must be called before it.
	 */
	private int fillColor = Color.TRANSPARENT;
	private int strokeColor = Color.TRANSPARENT;

	
	// drawing mechanism
	private RectF bounds;
	private Path fillPath;
	private Paint fillPaint;
	private Path strokePath;
	private Paint strokePaint;
	private int viewWidth;
	private int viewHeight;
	
	public void configure(double phase, int phaseType, String direction) {
		this.phase = phase;
		this.phaseType = phaseType;
		this.direction = direction;
		
		fillPath = new Path();
		strokePath = new Path();
		fillPaint = new Paint();
		strokePaint = new Paint();
		
		fillPaint.setColor(fillColor);
		strokePaint.setColor(strokeColor);
		fillPaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);

		// drawMoon overwrites these bounds on every draw, so a size of 0 before measurement does
		// no harm.
		bounds = new RectF(0, 0, viewWidth, viewHeight);
		this.invalidate();
	}
	
	public MoonDayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void drawMoon(int x, int y, int width) {
		int dFlipNS = 1;
		
		// Only SOUTH (in any case) mirrors the arcs by negating every sweep. Other values keep 1,
		// and a null direction throws.
		if (0 == this.direction.compareToIgnoreCase("NORTH")) {
			
			dFlipNS = 1;
		} else if (0 == this.direction.compareToIgnoreCase("SOUTH")) {
			dFlipNS = -1;
			
		} else if (0 == this.direction.compareToIgnoreCase("EQUATOR")) {
			dFlipNS = 1;
		}
		
		this.bounds.set(x, y, x + width, y + width);
		fillPath.reset();
		strokePath.reset();

		if (phaseType >= 0) {
			if (phaseType == 0) {
				// new moon
				strokePath.addArc(bounds, 0, dFlipNS * 360);
				strokePath.close();
			} else if (phaseType == 1) {
				// first quarter
				fillPath.addArc(bounds, 270, dFlipNS * 180);
				fillPath.close();
				strokePath.set(fillPath);
			} else if (phaseType == 2) {
				// full moon
				fillPath.addOval(bounds, Path.Direction.CCW);
				fillPath.close();
				strokePath.set(fillPath);
			} else if (phaseType == 3) {
				// last quarter
				fillPath.addArc(bounds, 90, dFlipNS * 180);
				fillPath.close();
				strokePath.set(fillPath);
			}
			// Integer division: a 48 px moon gets a 6 px outline.
			strokePaint.setStrokeWidth(width / 8);
		} else {
			// not new, first, full, or last quarter
			double t = phase - (double) Math.floor(phase);
			int ellipseStartAngle;
			int sweepAngle;
			int startAngle;
			
			// Angles run clockwise from 3 o'clock, and the ellipse half starts where the circle
			// half ends (90 or 270). The sweep sign gives a crescent below 1 and above 3, and a
			// gibbous shape otherwise. t is mirrored from 1 to 2 and above 3, so the filled area
			// grows to a full disc at 2 and shrinks to nothing at 4.
			if (this.phase < 2.0) {
				startAngle = 270;
				ellipseStartAngle = 90;
				if (this.phase >= 1.0) {
					t = 1.0 - t;
					sweepAngle = 180;
				} else {
					sweepAngle = -180;
				}
			} else {
				startAngle = 90;
				ellipseStartAngle = 270;
				if (this.phase <= 3.0) {
					sweepAngle = 180;
				} else {
					t = 1.0 - t;
					sweepAngle = -180;
				}
			}
			
			// draw the circle segment
			fillPath.addArc(bounds, startAngle, dFlipNS * 180);
			
			// draw the ellipse segment
			double xradius = width * Math.cos(t * Math.PI / 2.0);
			// xradius is the ellipse's full width. Width 40 with t 0.5 gives about 28.3, and xpos
			// = x + 5.9 centres it. t 0 gives the whole circle, and t 1 gives a vertical line.
			double xpos = (double) x + (((double) width - xradius) / 2.0);
			bounds.set((float) xpos, y, (float) (xpos + xradius), y + width);
			fillPath.addArc(bounds, ellipseStartAngle, dFlipNS * sweepAngle);
			fillPath.close();
		}

	}

	public void setStrokeColor(int color) {
		strokeColor = color;
	}

	public void setFillColor(int color) {
		fillColor = color;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {

		// The moon takes 80% of the smaller side, so a 60 x 60 view gives a 48 px moon.
		int drawableMargin = 80;		
		int mWidth = viewWidth;
		int mHeight = viewHeight;
		
			int moonRealW = Math.min(mWidth, mHeight);
			
			moonRealW = moonRealW *drawableMargin/100;
			int xPos = 0;
			// NORTH and SOUTH put the moon 7 px from the right edge (60 - 48 - 7 = 5). Other
			// directions centre it.
			if (0 == this.direction.compareToIgnoreCase("NORTH") || 0 == this.direction.compareToIgnoreCase("SOUTH")) {
				xPos = mWidth - moonRealW-7;
				
			}else {
				xPos = (mWidth - moonRealW)/2;
			}
			
			drawMoon(xPos, (mHeight - moonRealW)/2, moonRealW);
			
			if (0 == direction.compareToIgnoreCase("EQUATOR")) {
				canvas.rotate(90, canvas.getWidth() / 2, canvas.getHeight() / 2);
			}
			// Only the principal phases have a stroke path; the other branch leaves it empty.
			if (phaseType >= 0) {
				canvas.drawPath(strokePath, strokePaint);
			}
			canvas.drawPath(fillPath, fillPaint);
		} catch (Exception e) {			
			// Drawing before configure has set direction and the paths throws here, and this ends
			// the app's process.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int minVal = 60;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec), heightMode = MeasureSpec.getMode(heightMeasureSpec), widthSize = MeasureSpec
				.getSize(widthMeasureSpec), heightSize = MeasureSpec
				.getSize(heightMeasureSpec);

		// EXACTLY keeps the given size, AT_MOST uses 60 px unless less is offered, and otherwise
		// 60 is used. onDraw reads the stored sizes.
		switch (widthMode) {
		case MeasureSpec.EXACTLY:
			viewWidth = widthSize;
			break;
		case MeasureSpec.AT_MOST:
			viewWidth = Math.min(minVal, widthSize);
			break;
		default:
			viewWidth = minVal;
		}
		switch (heightMode) {
		case MeasureSpec.EXACTLY:
			viewHeight = heightSize;
			break;
		case MeasureSpec.AT_MOST:
			viewHeight = Math.min(minVal, heightSize);
			break;
		default:
			viewHeight = minVal;
		}
		setMeasuredDimension(viewWidth, viewHeight);
	}
}
