/*
 * Custom view that runs an overlay menu. open keeps the root view, snapshots it for BlurTask and
 * starts the expand animation. collapse runs the reverse animation, prepareCollapse fades the
 * backdrop, and continueAnimation removes ExpButtonView from the root and clears contentView.
 * While contentView is non-null the menu counts as open or closing, and handleTouch will not open
 * it again. The progress animators write spacing and angle, recompute ExpButtonView's matrices and
 * redraw it. itemRects, pressedIndex and drawState are shared with ExpButtonView for drawing.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.CategoryListener;
import app.model.CircleLayoutCalculator;

/**
 * Round button drawn from its first ButtonIconItem: a circle filled with the colour the item keeps
 * in its position, and the icon inset by the item's size in dp. With one item it is a plain button
 * and its OnClickListener acts. With more, a tap blurs a snapshot of the window (BlurTask) and opens
 * an ExpButtonView over it, which fans the other items out on a quarter circle to the upper left;
 * ExpButtonView runs the item released on and collapses the menu.
 */
public class ExpButton extends View {

    /**
     * Ripple of the centre item: its radius and its opacity.
     */
    static final class RippleState {
        /**
         * Ripple radius in pixels; 0 means no ripple is drawn.
         */
        float scale;
        float alpha = 1f;
    }

    ArrayList items = new ArrayList();
    /** Item to its rect in window coordinates, while the menu is open. */
    HashMap itemRects = new HashMap();
    RectF centerRect = new RectF();
    /**
     * Button size taken by prepareRects each time the menu opens.
     */
    int buttonWidth;
    int buttonHeight;
    int padding = 0;
    /** Gap between the button's edge and the arc of items. */
    int slotOffset;
    /** Expand progress, 0 collapsed to 1 open; the item offsets are scaled by it. */
    float spacing;
    /** Same progress, turning the centre item by rotationFactor degrees. */
    float angle;
    float rotationFactor = 90f;
    CircleLayoutCalculator positioner;
    boolean expanded;
    boolean animating;
    boolean selectable = false;
    CategoryListener listener;
    int clickInterval = 300;
    /** Mask drawn over the blurred window. */
    int backgroundColor = 0x55000000;
    int animDuration = 300;
    int fadeDuration = 300;
    /**
     * Kept so a later close can cancel a fade that is still running.
     */
    ObjectAnimator fadeAnimator;
    Animator.AnimatorListener fadeListener;
    /** Backdrop: the blurred snapshot of the window. */
    ImageView imageView;
    ExpButtonView view;
    /**
     * Touch point in window coordinates, tested against itemRects; open sets it to the button's
     * centre.
     */
    PointF touchPoint = new PointF();
    TouchState touchState = new TouchState();
    boolean enableHighlight = true;
    /** Ripple colour; Integer.MIN_VALUE takes it from the centre item. */
    int forcedColor = Integer.MIN_VALUE;
    final RippleState drawState = new RippleState();
    final Rect visibleRect = new Rect();
    final RectF visibleBounds = new RectF();
    /** The window's root view while the menu is open, otherwise null. */
    ViewGroup contentView;
    /** Closing steps done and to do: the backdrop's fade-out is the one step. */
    int currentStep;
    int totalSteps;
    /** The animator running on the menu, cancelled when another starts. */
    Object animTarget;
    /**
     * Index into items of the pressed item, or -1.
     */
    private int pressedIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every onDraw instead of allocating a rect per frame.
     */
    private final RectF ownRect = new RectF();

    public ExpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The backdrop view is created once and reused for every opening.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The touch listener sees events before onTouchEvent, so the click handling in handleTouch
        // decides first.
        setOnTouchListener(new ExpButtonTouchListener(this));
        getViewTreeObserver().addOnGlobalLayoutListener(new ExpButtonLayoutListener(this));
    }

    /**
     * Item 0 is the button itself; the others are the menu.
     */
    public final void setActionItems(ArrayList actionItems) {
        // The list itself is kept, not copied, and every item gets a fresh rect.
        items = actionItems;
        itemRects.clear();
        for (Object item : items) {
            itemRects.put(item, new RectF());
        }
        // The positioner and ExpButtonView are made, or replaced, only when there are menu items
        // besides item 0.
        if (items.size() > 1) {
            positioner = new CircleLayoutCalculator(90f, 180f, items.size() - 1);
            view = new ExpButtonView(getContext(), this);
        }
        invalidate();
    }

    public final void setMenuListener(CategoryListener menuListener) {
        listener = menuListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setActionItems supplies items.
        if (items.isEmpty()) {
            return;
        }
        // The circle fills the view minus padding on each side: a 56 px view with padding 4 draws
        // from 4 to 52.
        ownRect.set(padding, padding, getWidth() - padding, getHeight() - padding);
        drawCircle(canvas, paint, (ButtonIconItem) items.get(0), ownRect, false);
    }

    /**
     * Draws an item at its rect; the centre item also gets its ripple.
     */
    final void drawItem(Canvas canvas, Paint itemPaint, ButtonIconItem item) {
        RectF rect = (RectF) itemRects.get(item);
        // The press colour goes to whichever item pressedIndex points at.
        drawCircle(canvas, itemPaint, item, rect, items.indexOf(item) == pressedIndex);
        // The ripple is drawn only while it has a radius and some opacity; clearState resets it to
        // none.
        if (item == items.get(0) && drawState.scale > 0 && drawState.alpha > 0) {
            Path clip = new Path();
            clip.addOval(rect, Path.Direction.CW);
            canvas.save();
            // Clipping to the item's oval keeps the ripple inside the centre circle.
            canvas.clipPath(clip);
            itemPaint.setColor(touchState.pointerId);
            itemPaint.setAlpha((int) (Color.alpha(touchState.pointerId) * drawState.alpha));
            canvas.drawCircle(touchState.downX, touchState.downY, drawState.scale, itemPaint);
            // restore removes the clip before later items are drawn.
            canvas.restore();
        }
    }

    /**
     * Fills the oval, then draws the icon over it.
     */
    private void drawCircle(Canvas canvas, Paint itemPaint, ButtonIconItem item, RectF rect, boolean pressed) {
        int color = item.getPosition();
        itemPaint.setColor(pressed ? pickAlternateColor(this, color) : color);
        canvas.drawOval(rect, itemPaint);
        Drawable icon = item.getIcon();
        if (icon != null) {
            // The same inset is taken from all four sides, so the icon stays centred in the oval.
            int inset = (int) DisplayUtils.dpToPx(getContext(), item.getSize());
            icon.setBounds((int) rect.left + inset, (int) rect.top + inset, (int) rect.right - inset, (int) rect.bottom - inset);
            icon.draw(canvas);
        }
    }

    /**
     * A one-item button leaves the touch to its OnClickListener; otherwise a tap opens the menu.
     */
    final boolean handleTouch(View v, MotionEvent event) {
        // false passes the event on, so a one-item button gets normal click handling.
        if (items.size() < 2) {
            return false;
        }
        // Opens on release only, and only when idle: not expanded, not animating and no overlay
        // attached.
        if (event.getAction() == MotionEvent.ACTION_UP && !expanded && !animating && contentView == null) {
            open();
        }
        // Consuming every event means a multi-item button's OnClickListener never fires.
        return true;
    }

    private void open() {
        // The root view is kept in contentView; the menu view sits in it until continueAnimation
        // removes it.
        ViewGroup root = (ViewGroup) getRootView();
        contentView = root;
        // Puts item 0 on the button's window rect before the other rects are emptied.
        prepareRects(this);
        // the other items start as empty rects at the centre; ExpButtonView.layoutRects places them
        for (int index = 1; index < items.size(); index++) {
            ((RectF) itemRects.get(items.get(index))).setEmpty();
        }
        // The touch point starts at the button's centre, over item 0.
        touchPoint.set(centerRect.centerX(), centerRect.centerY());
        // createBitmap fails on a zero size, so Math.max keeps at least 1 px before the root is
        // laid out.
        Bitmap snapshot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Drawing the root into the bitmap captures the current screen for blurring.
        root.draw(new Canvas(snapshot));
        BlurTask task = new BlurTask();
        task.setParams(new ExpButtonCallback(this, root), getContext(), snapshot, 20f);
        // The expand animation below starts at once, without waiting for the blur.
        task.execute();
        ValueAnimator expander = progressAnimator(0f, 1f);
        expander.addListener(new ExpandAnimationListener(this));
        expander.start();
        animTarget = expander;
    }

    /**
     * Folds the items back; the window is cleared when the backdrop has faded (continueAnimation).
     */
    final void collapse() {
        // Starts from the current spacing, so collapsing during the expand runs back from where it
        // is, not from 1.
        ValueAnimator collapser = progressAnimator(spacing, 0f);
        collapser.addListener(new CollapseAnimationListener(this));
        collapser.start();
        animTarget = collapser;
    }

    /**
     * Both open and close use animDuration.
     */
    private ValueAnimator progressAnimator(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // spacing and angle always hold the same value.
                spacing = angle = (float) a.getAnimatedValue();
                // The matrices are recomputed before invalidate so the next draw uses the new
                // progress.
                ExpButtonView.computeMatrices(view);
                view.invalidate();
            }
        });
        return animator;
    }

    /**
     * Marks the item under a press (pressed) or clears it; -1 is no item.
     */
    final void animate(int index, boolean pressed) {
        // Only one index is kept, so a new press replaces any earlier mark.
        pressedIndex = pressed ? index : -1;
        view.invalidate();
    }

    /**
     * Clears both the ripple and the press mark.
     */
    final void clearState() {
        drawState.scale = 0f;
        drawState.alpha = 1f;
        pressedIndex = -1;
    }

    /**
     * centerRect is the button in window coordinates, and item 0 takes it.
     */
    static void prepareRects(ExpButton button) {
        button.buttonWidth = button.getWidth();
        button.buttonHeight = button.getHeight();
        // 2.5 button heights, with the multiply done first in integer maths: a 48 px button gives
        // 120 px.
        button.slotOffset = button.buttonHeight * 5 / 2;
        int[] location = new int[2];
        // Window coordinates, the same space as the root view the snapshot was drawn from.
        button.getLocationInWindow(location);
        button.centerRect.set(location[0], location[1], location[0] + button.buttonWidth, location[1] + button.buttonHeight);
        ((RectF) button.itemRects.get(button.items.get(0))).set(button.centerRect);
    }

    /**
     * For a colour that brightening leaves unchanged (white, black): a darker one, or grey.
     */
    static int pickAlternateColor(ExpButton button, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        int darker = Color.HSVToColor(Color.alpha(color), hsv);
        // The HSV value is scaled by 0.8, so a colour at value 1.0 drops to 0.8. Black has value 0
        // and stays equal, so grey is returned instead.
        return darker != color ? darker : Color.GRAY;
    }

    /**
     * RectF.contains includes the left and top edges but not the right and bottom.
     */
    static boolean hitTest(ExpButton button, PointF point, RectF rect) {
        return rect.contains(point.x, point.y);
    }

    static void finishTouch(ExpButton button) {
        button.view.invalidate();
    }

    /**
     * Returns item 0, the button's own item.
     */
    static ButtonIconItem getSelectedItem(ExpButton button) {
        return (ButtonIconItem) button.items.get(0);
    }

    /**
     * A move off the pressed item releases its press mark.
     */
    static void updateHover(ExpButton button, int index, RectF rect) {
        // Inside rect the item at index is marked pressed; outside, the mark is cleared to -1.
        button.animate(index, hitTest(button, button.touchPoint, rect));
    }

    /**
     * The items start at the centre: their offsets are cached at spacing 0.
     */
    static void prepareExpand(ExpButton button) {
        // Zeroing both before the matrices are computed puts every item at the centre on the first
        // frame.
        button.spacing = 0f;
        button.angle = 0f;
        ExpButtonView.computeMatrices(button.view);
    }

    /**
     * Fades the backdrop out alongside the collapse; its end finishes the closing.
     */
    static void prepareCollapse(ExpButton button) {
        // Steps restart at every close; totalSteps stays 0 when there is no backdrop to fade.
        button.currentStep = 0;
        button.totalSteps = 0;
        // Fades only while the menu is open and the backdrop has a parent.
        if (button.contentView != null && button.imageView.getParent() != null) {
            button.totalSteps = 1;
            if (button.fadeAnimator != null) {
                // Cancels an earlier fade, so two animators never drive the same alpha.
                button.fadeAnimator.cancel();
            }
            // Fades from the backdrop's current alpha, so an interrupted fade carries on from
            // where it was.
            button.fadeAnimator = ObjectAnimator.ofFloat(button.imageView, "alpha", button.imageView.getAlpha(), 0f)
                    .setDuration(button.fadeDuration);
            button.fadeListener = new ExpButtonAnimatorListener(button, button.contentView);
            button.fadeAnimator.addListener(button.fadeListener);
            button.fadeAnimator.addListener(new ResumeAnimationListener(button));
            button.fadeAnimator.start();
        }
    }

    /**
     * Last closing step: the menu view leaves the window.
     */
    static void continueAnimation(ExpButton button) {
        // currentStep is set to totalSteps, marking every step done.
        button.currentStep = button.totalSteps;
        if (button.contentView != null) {
            // Once contentView is null, handleTouch can open the menu again.
            button.contentView.removeView(button.view);
            button.contentView = null;
        }
    }
}
