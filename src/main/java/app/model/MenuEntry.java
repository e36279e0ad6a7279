/*
 * Each draw records the rectangle and the row it used, and onClick tests a touch point against
 * that record. Hit testing therefore always follows the most recent draw. The paint is rebuilt on
 * every draw.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A button drawn behind a swiped row: a filled rectangle with its text centred. It remembers where
 * it was last drawn and for which row, so a tap there runs its action on that row.
 */
public final class MenuEntry {
    private final String text;
    private final int color;
    private final ItemClickCallback callback;
    private RectF bounds;
    private int position;

    public MenuEntry(String text, int color, ItemClickCallback callback) {
        this.text = text;
        this.color = color;
        this.callback = callback;
    }

    public void draw(Canvas canvas, RectF rect, int position) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
        paint.setColor(0xFFFFFFFF);
        // The text height is a quarter of the button height, so a 200 px tall button uses 50 px
        // text.
        paint.setTextSize(rect.height() / 4);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // measureText centres the text horizontally. Adding half the height of the text bounds to
        // the centre lowers the baseline, so the glyphs sit around the vertical middle.
        canvas.drawText(text, rect.centerX() - paint.measureText(text) / 2, rect.centerY() + textBounds.height() / 2f, paint);
        // The rectangle is stored by reference together with the row position of this draw.
        this.bounds = rect;
        this.position = position;
    }

    boolean onClick(float x, float y) {
        // Before the first draw there are no bounds, so no tap can match.
        if (bounds == null || !bounds.contains(x, y)) return false;
        callback.onItemAction(position);
        return true;
    }
}
