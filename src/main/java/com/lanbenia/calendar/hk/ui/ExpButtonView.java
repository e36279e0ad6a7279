/*
 * Full-window View that draws an ExpButton's icon items, animates them and turns touches into item
 * choices. computeMatrices gives each item a transform: item 0 rotates about the centre rect, and
 * the others move by a cached unit offset scaled by spacing, with y negated. layoutRects places
 * the item rects, and onTouchEvent hit-tests the others by shifting baseRect by the same offsets,
 * so the offsets must be cached before touches arrive. onDraw paints the items and, when a touch
 * lands inside item 0, starts the animator; animState and selectedIndex gate that check. A release
 * on an item above 0 runs an action on the listener's MainCategory.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import app.model.ClickThrottle;

import java.util.ArrayList;
import java.util.HashMap;

/** @noinspection ALL*/
@SuppressLint("ViewConstructor")
final class ExpButtonView extends View {

    /**
     * baseRect ends up as the last non-centre item's laid-out rect. hitRect is scratch space reset
     * for each item on touch-down and read again on release and move.
     */
    private RectF hitRect, baseRect;
    /**
     * Copied from touchState.slop each time onDraw starts the animator.
     */
    float radius;
    /**
     * One transform per item, indexed like button.items. The array is sized in the constructor, so
     * the item count must not grow afterwards.
     */
    private Matrix[] matrices;
    private Paint paint;
    /**
     * Maps each ButtonIconItem to its unit offset from the positioner. Entries are added lazily in
     * computeMatrices' collapsed branch and are never removed by this class.
     */
    private HashMap offsetMap;
    private ClickThrottle gestureHelper;
    private ValueAnimator animator;
    ExpButton button;
    /**
     * Item hit on touch-down: 0 is the centre item and -1 means none.
     */
    private int selectedIndex = 0;
    /**
     * 0 is idle, 1 is set once onDraw has handled item 0, and 2 is set by setStateLocked. Only 0
     * lets onDraw test the touch for a highlight.
     */
    private int animState;

    /**
     * Item 0's matrix is rotated by angle times rotationFactor about the centre rect. Every other
     * item is translated by spacing times its offset, with y negated so a positive offset moves up
     * the screen. For example, spacing 2 and offset (3, 4) give a translation of (6, -8).
     */
    static void computeMatrices(ExpButtonView view) {
        ArrayList items = view.button.items;
        int halfWidth = view.button.buttonWidth / 2;
        int halfHeight = view.button.buttonHeight / 2;
        Matrix rootMatrix = view.matrices[0];
        rootMatrix.reset();
        rootMatrix.postRotate(view.button.angle * view.button.rotationFactor,
                view.button.centerRect.centerX(), view.button.centerRect.centerY());
        int index = 1;

        while(index < items.size()) {
            Matrix matrix = view.matrices[index];
            ButtonIconItem item = (ButtonIconItem)items.get(index);
            matrix.reset();
            float dy;
            float dx;
            // Expanded: the offset is read straight from the map, so a collapsed pass must already
            // have cached it for this item.
            if (view.button.expanded) {
                PointF offset = (PointF)view.offsetMap.get(item);
                dx = (float)view.button.spacing * offset.x;
                dy = -((float)view.button.spacing) * offset.y;
                matrix.postTranslate(dx, dy);
            } else {
                // For example, a 100 x 60 button with slotOffset 10 gives 50 + 30 + 10 = 90, which
                // the positioner gets together with the item index.
                int distance = halfWidth + halfHeight + view.button.slotOffset;
                PointF cached = (PointF)view.offsetMap.get(item);
                // The positioner is asked only once per item; later passes reuse the stored point
                // even if distance has changed since.
                if (cached == null) {
                    dx = view.button.positioner.getX(distance, index);
                    dy = view.button.positioner.getY(distance, index);
                    PointF created = new PointF(dx, dy);
                    view.offsetMap.put(item, created);
                } else {
                    dx = cached.x;
                    dy = cached.y;
                }

                dx *= (float)view.button.spacing;
                dy = -((float)view.button.spacing) * dy;
                matrix.postTranslate(dx, dy);
            }

            ++index;
        }

    }

    /**
     * Item 0 becomes the centre rect inset by padding on all sides. Every other item becomes a
     * square of side 2 * (buttonHeight / 2), centred at the centre rect's centre plus the rect's
     * previous left and top minus padding. The values in left and top before the call therefore
     * act as an offset.
     */
    static void layoutRects(ExpButtonView view) {
        int index = 0;

        while(index < view.button.items.size()) {
            ButtonIconItem item = (ButtonIconItem)view.button.items.get(index);
            RectF rect = (RectF)view.button.itemRects.get(item);
            if (index == 0) {
                rect.left = view.button.centerRect.left + view.button.padding;
                rect.right = view.button.centerRect.right - view.button.padding;
                rect.top = view.button.centerRect.top + view.button.padding;
                rect.bottom = view.button.centerRect.bottom - view.button.padding;
            } else {
                float left = rect.left;
                float top = rect.top;
                int halfHeight = view.button.buttonHeight / 2;
                rect.left = view.button.centerRect.centerX() + left - view.button.padding - (float)halfHeight;
                rect.right = view.button.centerRect.centerX() + left - view.button.padding + (float)halfHeight;
                rect.top = view.button.centerRect.centerY() + top - view.button.padding - (float)halfHeight;
                rect.bottom = view.button.centerRect.centerY() + top - view.button.padding + (float)halfHeight;
                // After the loop both rects hold the last non-centre item's rect, the base that
                // onTouchEvent shifts for each item.
                view.baseRect.set(rect);
                view.hitRect.set(rect);
            }

            ++index;
        }

    }

    /**
     * The item count is fixed here, because matrices and offsetMap are sized from button.items.
     * The animator runs from 0 to 1 over 90% of animDuration (500 ms gives 450 ms), and its update
     * and end listeners receive this view.
     */
    public ExpButtonView(Context context, ExpButton expButton) {
        super(context);
        this.button = expButton;
        this.gestureHelper = new ClickThrottle(expButton.clickInterval);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.matrices = new Matrix[this.button.items.size()];

        for(int index = 0; index < this.matrices.length; ++index) {
            this.matrices[index] = new Matrix();
        }

        this.baseRect = new RectF();
        this.hitRect = new RectF();
        this.offsetMap = new HashMap(this.button.items.size());
        this.setBackgroundColor(this.button.backgroundColor);
        this.animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        this.animator.setDuration((long)((float)this.button.animDuration * 0.9F));
        this.animator.addUpdateListener(new ExpButtonAnimationListener(this));
        this.animator.addListener(new AnimatorEndListener(this));
    }

    /**
     * Static setters for animState that take the view as an argument. State 2 blocks the highlight
     * check in onDraw until setStateIdle restores 0.
     */
    static void setStateLocked(ExpButtonView view) {
        view.animState = 2;
    }

    static void setStateIdle(ExpButtonView view) {
        view.animState = 0;
    }

    /**
     * Items are drawn from last to first, so item 0, the centre, is painted last and sits on top.
     * Each item uses its own matrix inside save/restore, so the transforms never build up.
     */
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint itemPaint = this.paint;
        int last = this.button.items.size() - 1;

        for(int index = last; index >= 0; --index) {
            canvas.save();
            canvas.concat(this.matrices[index]);
            ButtonIconItem item = (ButtonIconItem)this.button.items.get(index);
            this.button.drawItem(canvas, itemPaint, item);
            // The check runs only while drawing item 0, with the centre selected and animState
            // idle. It then sets animState to 1 whether or not the touch hit, so it runs once
            // until the state is reset.
            if (index == 0 && this.selectedIndex == 0 && this.animState == 0) {
                float touchX = this.button.touchPoint.x;
                float touchY = this.button.touchPoint.y;
                if (this.button.enableHighlight) {
                    ExpButton.prepareRects(this.button);
                    ButtonIconItem first = (ButtonIconItem)this.button.items.get(0);
                    RectF bounds = (RectF)this.button.itemRects.get(first);
                    float centerX = bounds.centerX();
                    float centerY = bounds.centerY();
                    float halfSize = bounds.centerX() - bounds.left;
                    float deltaX = touchX - centerX;
                    float deltaY = touchY - centerY;
                    float distance = (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // The touch counts as inside when its distance from the centre is at most half
                    // of item 0's width; exactly halfSize still passes. slop becomes halfSize plus
                    // distance, so 40 and 10 give 50.
                    if (!(distance > halfSize)) {
                        this.button.touchState.downX = touchX;
                        this.button.touchState.downY = touchY;
                        this.button.touchState.fingerCount = 0;
                        this.button.touchState.slop = halfSize + distance;
                        TouchState state = this.button.touchState;
                        int baseColor;
                        // Integer.MIN_VALUE marks forcedColor as unset; in that case the base
                        // colour is the first item's getPosition value.
                        if (this.button.forcedColor == Integer.MIN_VALUE) {
                            baseColor = first.getPosition();
                        } else {
                            baseColor = this.button.forcedColor;
                        }

                        int highlightColor;
                        if (this.button.forcedColor != Integer.MIN_VALUE) {
                            highlightColor = this.button.forcedColor;
                        } else if (this.button.touchState.pointerId != Integer.MIN_VALUE) {
                            highlightColor = this.button.touchState.pointerId;
                        } else {
                            // brighten the base color by 10%; if that changes nothing, pick another color
                            float[] hsv = new float[3];
                            Color.colorToHSV(baseColor, hsv);
                            hsv[2] *= 1.1F;
                            int brighter = Color.HSVToColor(hsv);
                            // Black, for example, keeps a value of 0 when scaled, so it takes this
                            // alternate path.
                            if (baseColor == brighter) {
                                highlightColor = ExpButton.pickAlternateColor(this.button, baseColor);
                            } else {
                                highlightColor = brighter;
                            }
                        }

                        state.pointerId = highlightColor;
                        this.radius = this.button.touchState.slop;
                        // Cancelling first ends any run in progress, so each qualifying touch
                        // restarts the animation from 0.
                        if (this.animator.isRunning()) {
                            this.animator.cancel();
                        }

                        this.animator.start();
                    }
                }

                this.animState = 1;
            }

            canvas.restore();
        }

    }

    /**
     * The measure specs are ignored in favour of the root view's current size; before the root has
     * been laid out this is 0 x 0.
     */
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View rootView = this.getRootView();
        this.setMeasuredDimension(rootView.getWidth(), rootView.getHeight());
    }

    public final boolean onTouchEvent(MotionEvent event) {
        // Every event's position is stored on the button, where onDraw also reads it.
        this.button.touchPoint.set(event.getX(), event.getY());
        int index = 0;
        MainCategoryListener categoryListener;
        switch(event.getAction()) {
            // Action 0 is ACTION_DOWN. Unless the throttle reports a click as too soon, items are
            // tested in order and the first one whose rect contains the point wins.
            case 0:
                if (!this.gestureHelper.isTooSoon()) {
                    while(index < this.button.items.size()) {
                        ButtonIconItem item = (ButtonIconItem)this.button.items.get(index);
                        PointF offset = (PointF)this.offsetMap.get(item);
                        if (index == 0) {
                            RectF rect = (RectF)this.button.itemRects.get(item);
                            this.hitRect.set(rect);
                        } else {
                            // Non-centre items are tested at baseRect shifted by their cached
                            // offset times spacing, with y negated as in computeMatrices. The
                            // offset must already be cached or this throws.
                            this.hitRect.set(this.baseRect);
                            this.hitRect.offset(this.button.spacing * offset.x, -this.button.spacing * offset.y);
                        }

                        if (ExpButton.hitTest(this.button, this.button.touchPoint, this.hitRect)) {
                            break;
                        }

                        ++index;
                    }

                    // No hit leaves index equal to the size, which is recorded as -1. The event is
                    // consumed only while expanded; returning false when collapsed means the rest
                    // of the gesture does not reach this view.
                    this.selectedIndex = index < this.button.items.size() ? index : -1;
                    if (this.button.expanded) {
                        this.button.animate(this.selectedIndex, true);
                    }

                    ExpButton.finishTouch(this.button);
                    return this.button.expanded;
                }

                return false;
            // Action 1 is ACTION_UP. hitRect still holds the rect tested last on down. Releasing
            // outside it collapses only when nothing was selected; otherwise the event is just
            // consumed.
            case 1:
                if (!ExpButton.hitTest(this.button, this.button.touchPoint, this.hitRect)) {
                    if (this.selectedIndex < 0) {
                        this.button.collapse();
                    }

                    return true;
                }

                // Releasing on the pressed rect animates it. Indexes above 0 then run an action,
                // and item 0 only animates and collapses.
                this.button.animate(this.selectedIndex, false);
                if (this.button.listener != null && this.selectedIndex > 0) {
                    categoryListener = (MainCategoryListener) this.button.listener;
                    int choice = this.selectedIndex;
                    MainCategory category = categoryListener.category;
                    // With the filter button shown there are six actions and 2 opens the category
                    // dialog. Without it that dialog is absent and each later action moves down by
                    // one, so 2 is the main menu and 5 is the fb_url link.
                    if (General.showFilterButton) {
                        switch(choice) {
                            case 1:
                                MainCategory.showSettingsDialog(category);
                                break;
                            case 2:
                                MainCategory.showCategoryDialog(category);
                                break;
                            case 3:
                                category.showMainMenu();
                                break;
                            case 4:
                                try {
                                    // The share text is the app name, a blank line, then the store
                                    // page address built from packageId.
                                    String text = General.appName + "\n\nhttps://play.google.com/store/apps/details?id=" + General.packageId;
                                    Intent shareIntent = new Intent("android.intent.action.SEND");
                                    shareIntent.setType("text/plain");
                                    shareIntent.putExtra("android.intent.extra.SUBJECT", General.appName);
                                    shareIntent.putExtra("android.intent.extra.TEXT", text);
                                    Intent chooser = Intent.createChooser(shareIntent, category.getResources().getText(R.string.share));
                                    category.startActivity(chooser);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 5:
                                try {
                                    Intent rateIntent = new Intent("android.intent.action.VIEW",
                                            Uri.parse("market://details?id=" + General.packageId));
                                    category.startActivity(rateIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 6:
                                try {
                                    Intent fbIntent = new Intent("android.intent.action.VIEW",
                                            Uri.parse(category.getString(R.string.fb_url)));
                                    category.startActivity(fbIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    } else {
                        int action = choice;
                        if (action == 1) {
                            MainCategory.showSettingsDialog(category);
                        } else if (action == 2) {
                            category.showMainMenu();
                        } else if (action == 3) {
                            try {
                                String text = General.appName + "\n\nhttps://play.google.com/store/apps/details?id=" + General.packageId;
                                Intent shareIntent = new Intent("android.intent.action.SEND");
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra("android.intent.extra.SUBJECT", General.appName);
                                shareIntent.putExtra("android.intent.extra.TEXT", text);
                                Intent chooser = Intent.createChooser(shareIntent, category.getResources().getText(R.string.share));
                                category.startActivity(chooser);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (action == 4) {
                            try {
                                Intent rateIntent = new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=" + General.packageId));
                                category.startActivity(rateIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (action == 5) {
                            Intent fbIntent;

                            try {
                                fbIntent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(category.getString(R.string.fb_url)));
                                category.startActivity(fbIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // For selectable buttons the tapped item is copied onto the selected-item slot. An
                // enabled item copies its icon and a disabled one its entries, and both copy the
                // position value.
                if (this.button.selectable && this.selectedIndex > 0) {
                    ButtonIconItem itemToSet = (ButtonIconItem)this.button.items.get(this.selectedIndex);
                    ButtonIconItem selectedItem = ExpButton.getSelectedItem(this.button);
                    if (itemToSet.isEnabled()) {
                        selectedItem.setEnabled(true);
                        selectedItem.setIcon(itemToSet.getIcon());
                    } else {
                        selectedItem.setEnabled(false);
                        selectedItem.setEntries(itemToSet.getEntries());
                    }

                    selectedItem.setPosition(itemToSet.getPosition());
                }

                // Every release that gets this far collapses the button and then falls through to
                // super.
                this.button.collapse();
                break;
            // Action 2 is ACTION_MOVE; the hover update uses the index chosen on down and the
            // current hitRect.
            case 2:
                ExpButton.updateHover(this.button, this.selectedIndex, this.hitRect);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Selecting the centre item again lets onDraw run its highlight check, provided animState is
     * 0.
     */
    public final void resetSelection() {
        this.selectedIndex = 0;
    }
}
