/*
 * Lets a RecyclerView row be swiped left to uncover a strip of action buttons drawn on the canvas
 * behind it. attachToRecyclerView stores the list, the item data and the action handler, then
 * binds an ItemTouchHelper to this callback. During a swipe, onChildDraw draws the buttons from
 * the right edge and shifts the row by a scaled distance. When a swipe completes, onSwiped records
 * the row, keeps its button list, and queues the previously opened row so closePendingItems asks
 * the adapter to redraw it. getSwipeDirs blocks swiping for TimeZoneItem rows whose region is "S".
 */
package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.calendar.hk.ui.EventListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

/**
 * Subclasses supply the buttons through buildButtons. Button lists are cached per adapter position
 * until onSwiped clears the cache.
 */
public abstract class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {
    public EventListAdapter actionHandler;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    GestureDetector gestureDetector;
    private View.OnTouchListener touchListener;
    /**
     * Button list of the most recently swiped row, taken from the cache in onSwiped, or emptied
     * when none was built.
     */
    List buttons;
    /**
     * Maps an adapter position to its built button list.
     */
    private HashMap cache;
    /**
     * The fraction of row width that ItemTouchHelper needs to see dragged before a swipe
     * completes; onSwiped recomputes it from the button count.
     */
    private float swipeFraction = 0.5f;
    /**
     * Position of the last swiped row, where -1 means none; onChildDraw also stores a negative
     * value here when a holder has no position.
     */
    int lastPosition = -1;
    /**
     * Positions waiting to be redrawn by closePendingItems.
     */
    Queue closeQueue;
    RecyclerView recyclerView;
    public ArrayList items;

    public SwipeActionCallback(Context context) {
        // No drag directions, and only the left swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.gestureListener = new SwipeGestureListener(this);
        this.touchListener = new SwipeTouchListener(this);
        this.buttons = new ArrayList();
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.cache = new HashMap();
        this.closeQueue = new IntegerQueue();
    }

    public abstract void buildButtons(ArrayList list);

    final synchronized void closePendingItems() {

        // Drains every queued position and drops negative entries, such as the initial -1, without
        // a redraw. Needs recyclerView set by attachToRecyclerView.
        while (!this.closeQueue.isEmpty()) {

            final int itemPosition;

            itemPosition = (Integer) this.closeQueue.poll();

            if (itemPosition > -1) {

                this.recyclerView.getAdapter().notifyItemChanged(itemPosition);

            }

        }

    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        final int position;

        position = viewHolder.getAdapterPosition();
        if (position < 0) {

            this.lastPosition = position;
            return;

        }

        final View itemView;

        itemView = viewHolder.itemView;
        // Buttons are drawn only while swiping (action state 1) and only for leftward movement;
        // the translation at the end still applies in any state.
        if (actionState == 1 && dX < 0f) {

            List buttonsBuffer;

            try {

                buttonsBuffer = new ArrayList();
                if (!this.cache.containsKey(position)) {

                    buildButtons((ArrayList) buttonsBuffer);
                    this.cache.put(position, buttonsBuffer);

                } else {

                    buttonsBuffer = (List) this.cache.get(position);

                }

                // a full swipe reveals 250 px for every button
                dX = buttonsBuffer.size() * dX * 250f / itemView.getWidth();

                float right;

                right = (float) itemView.getRight();
                final float dButtonWidth;

                // A 1000 px row with right edge 1000 and 2 buttons, dragged to -500, scales to
                // -250. Each button is then 125 px wide: the first spans 875–1000 and the second
                // 750–875.
                dButtonWidth = -1f * dX / buttonsBuffer.size();

                float left;

                for (MenuEntry button : (List<MenuEntry>) buttonsBuffer) {

                    left = right - dButtonWidth;
                    button.draw(canvas, new RectF(left, (float) itemView.getTop(), right, (float) itemView.getBottom()), position);

                    right = left;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (Build.VERSION.SDK_INT >= 21) {

            if (isCurrentlyActive) {

                // The tag check raises the row only once per gesture. The original elevation is
                // stored under the tag ItemTouchHelper itself uses for it, so its default cleanup
                // can restore it.
                if (itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation) == null) {

                    final Float originalElevation;

                    originalElevation = ViewCompat.getElevation(itemView);

                    float newElevation;
                    float maxElevation;

                    newElevation = 0f;
                    for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; i++) {

                        final View child;

                        child = recyclerView.getChildAt(i);
                        if (child != itemView) {

                            maxElevation = ViewCompat.getElevation(child);
                            if (maxElevation > newElevation) {

                                newElevation = maxElevation;

                            }

                        }

                    }

                    // One above the highest sibling elevation, so the swiped row draws over its
                    // neighbours.
                    ViewCompat.setElevation(itemView, newElevation + 1f);
                    itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);

                }

            }

        }

        // The row moves by the scaled dX, so it slides exactly as far as the button strip drawn
        // for it.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);

    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drag-to-reorder is disabled; no move is ever accepted.
        return false;
    }

    @Override
    public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        try {

            final int position;

            position = viewHolder.getAdapterPosition();
            final TimeZoneItem item;

            // items must hold TimeZoneItem objects. A bad position or type throws, is caught, and
            // falls back to the default left swipe.
            item = (TimeZoneItem) items.get(position);

            if (item.getRegion().compareToIgnoreCase("S") == 0) {

                return 0;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.getSwipeDirs(recyclerView, viewHolder);

    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {

        return this.swipeFraction;

    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        try {

            final int position;

            position = viewHolder.getAdapterPosition();

            if (this.lastPosition != position) {

                // The previously swiped row is queued so it gets redrawn when another row is
                // swiped; swiping the same row again queues nothing.
                this.closeQueue.add(this.lastPosition);

            }

            this.lastPosition = position;

            if (this.cache.containsKey(this.lastPosition)) {

                this.buttons = (List<MenuEntry>) this.cache.get(this.lastPosition);

            } else {

                this.buttons.clear();

            }

            // The cache is dropped after its list is taken, so the next swipe builds fresh buttons
            // for every row.
            this.cache.clear();
            // Two cached buttons give 2 × 0.5 × 250 = 250, which ItemTouchHelper treats as a
            // fraction of the row width.
            this.swipeFraction = this.buttons.size() * 0.5f * 250;
            closePendingItems();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This must run before any drawing or swiping, because onChildDraw, getSwipeDirs and onSwiped read
     * recyclerView and items.
     */
    public final void attachToRecyclerView(RecyclerView targetRecycler, EventListAdapter actionHandler, ArrayList items) {

        this.recyclerView = targetRecycler;
        // setOnTouchListener keeps a single listener, so this replaces any touch listener set on
        // the RecyclerView before.
        this.recyclerView.setOnTouchListener(this.touchListener);
        this.items = items;

        this.actionHandler = actionHandler;

        final ItemTouchHelper touchHelper;

        touchHelper = new ItemTouchHelper(this);
        touchHelper.attachToRecyclerView(this.recyclerView);

    }

}
