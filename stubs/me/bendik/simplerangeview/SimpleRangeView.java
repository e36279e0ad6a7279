// Stand-in for bendik's SimpleRangeView (not served on Maven Central): a bar of count ticks with
// a selected range [start, end]; a touch moves the nearer end to the nearest tick, and each tick
// is labelled by the labels listener.
package me.bendik.simplerangeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRangeView extends View {

    public interface OnChangeRangeListener {
        void onRangeChanged(SimpleRangeView rangeView, int start, int end);
    }

    public interface OnRangeLabelsListener {
        String getLabelTextForPosition(SimpleRangeView rangeView, int pos);
    }

    private int count = 10;
    private int start = 0;
    private int end = 9;
    private OnChangeRangeListener changeListener;
    private OnRangeLabelsListener labelsListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The real view's layout attributes, such as its count and range, are not read here. Only the
     * defaults apply until the setters are called: 10 ticks, selected from 0 to 9.
     */
    public SimpleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
        invalidate();
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
        invalidate();
    }

    public void setOnChangeRangeListener(OnChangeRangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeLabelsListener(OnRangeLabelsListener listener) {
        labelsListener = listener;
        invalidate();
    }

    private float tickX(int i) {
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(1, count);
        return getPaddingLeft() + step * (i + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 3f;
        float radius = getHeight() / 10f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 4f);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(tickX(0), y, tickX(count - 1), y, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawLine(tickX(start), y, tickX(end), y, paint);
        for (int i = 0; i < count; i++) {
            boolean selected = i >= start && i <= end;
            paint.setColor(selected ? 0xFF1E88E5 : 0xFFBDBDBD);
            canvas.drawCircle(tickX(i), y, selected ? radius : radius / 2, paint);
            if (labelsListener != null) {
                paint.setColor(selected ? 0xFF0D47A1 : 0xFF757575);
                canvas.drawText(labelsListener.getLabelTextForPosition(this, i), tickX(i), getHeight() * 0.9f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)
            return super.onTouchEvent(event);
        int nearest = 0;
        for (int i = 1; i < count; i++)
            if (Math.abs(tickX(i) - event.getX()) < Math.abs(tickX(nearest) - event.getX())) nearest = i;
        int newStart = start, newEnd = end;
        if (Math.abs(nearest - start) <= Math.abs(nearest - end) && nearest <= end) newStart = nearest;
        else newEnd = Math.max(nearest, start);
        if (newStart != start || newEnd != end) {
            start = newStart;
            end = newEnd;
            invalidate();
            if (changeListener != null) changeListener.onRangeChanged(this, start, end);
        }
        if (action == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
