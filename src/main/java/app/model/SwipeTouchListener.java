/*
 * Reads the owner's lastPosition, recyclerView, gestureDetector and closeQueue. Each event's raw Y
 * is compared with the on-screen rectangle of the last swiped row.
 */
package app.model;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touches on the swiped row go to the button gestures; a touch elsewhere queues that row to close.
 * The touch is never consumed, so the list still scrolls.
 */
final class SwipeTouchListener implements View.OnTouchListener {
    private final SwipeActionCallback owner;

    SwipeTouchListener(SwipeActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // A negative lastPosition means no row is open, so the touch passes through.
        if (owner.lastPosition < 0) return false;
        RecyclerView.ViewHolder holder = owner.recyclerView.findViewHolderForAdapterPosition(owner.lastPosition);
        // A row scrolled out of view has no holder, so the touch is ignored.
        if (holder == null) return false;
        Rect rect = new Rect();
        holder.itemView.getGlobalVisibleRect(rect);
        // Raw Y and the global visible rectangle are both in screen coordinates, so they compare
        // directly. Only Y is tested, so any X within the row's band counts.
        if (rect.top < e.getRawY() && e.getRawY() < rect.bottom) {
            owner.gestureDetector.onTouchEvent(e);
        } else {
            owner.closeQueue.add(owner.lastPosition);
            // lastPosition is reset before closing, so later touches are ignored until another row
            // is swiped open.
            owner.lastPosition = -1;
            owner.closePendingItems();
        }
        return false;
    }
}
