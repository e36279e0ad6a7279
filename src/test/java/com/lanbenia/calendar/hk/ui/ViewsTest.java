/*
 * Checks under Robolectric how FlowLayout packs children into rows and how LoadingButton holds
 * back its click until a ripple ends. Each layout test measures at an exact 120 px width with
 * unbounded height before it lays out, because layout places children by their measured sizes. The
 * button test measures, lays out and draws one frame before any touch, then advances the main
 * looper.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flowLayoutWrapsChildrenIntoRows() {
        // Right gravity shifts each row by the width that row leaves unused.
        FlowLayout flow = new FlowLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.gravity, "right").build());
        View a = new View(context), b = new View(context), c = new View(context);
        flow.addView(a, 50, 30);
        // As a layout file gives it: 50 x 20 px, at the bottom of its row.
        flow.addView(c, flow.generateLayoutParams(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "50px")
                .addAttribute(android.R.attr.layout_height, "20px")
                .addAttribute(android.R.attr.layout_gravity, "bottom").build()));
        flow.addView(b, 50, 30);

        // Unspecified height lets the layout size itself: two rows, each as tall as its tallest
        // child, so 30 + 30 = 60.
        flow.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(60, flow.getMeasuredHeight());
        flow.layout(0, 0, 120, 60);

        // Row 1 holds a and c (100 of 120 px, pushed right by 20); b does not fit and starts row 2.
        assertEquals(20, a.getLeft());
        assertEquals(0, a.getTop());
        assertEquals(70, c.getLeft());
        // c is 20 px tall in a 30 px row, so bottom gravity gives it top 30 - 20 = 10.
        assertEquals(10, c.getTop());
        // b is alone in row 2, so it is pushed right by 120 - 50 = 70.
        assertEquals(70, b.getLeft());
        assertEquals(30, b.getTop());
    }

    @Test
    public void flowLayoutRowsStayInsideItsPadding() {
        FlowLayout flow = new FlowLayout(context, null);
        // Leaves 120 - 10 - 10 = 100 px for each row, and rows start at left 10.
        flow.setPadding(10, 0, 10, 0);
        View a = new View(context), c = new View(context), wide = new View(context), b = new View(context);
        // plain params, as code that builds a layout gives them
        flow.addView(a, new ViewGroup.LayoutParams(50, 30));
        // 50 + 60 = 110 is more than 100, so c opens row 2 at top 30.
        flow.addView(c, 60, 30);
        // No params are given, so the view gets FlowLayout's default params; the assertion shows
        // these fill the 100 px inside the padding.
        flow.addView(wide);
        flow.addView(b, 60, 30);

        flow.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(120, flow.getMeasuredWidth());
        flow.layout(0, 0, 120, flow.getMeasuredHeight());

        // 100 px inside the padding: c does not fit beside a; the match_parent child fills its own row
        assertEquals(10, c.getLeft());
        assertEquals(30, c.getTop());
        assertEquals(100, wide.getWidth());
        // wide's row adds no height here, so b, which cannot sit beside the 100 px child, also
        // starts at 60.
        assertEquals(60, b.getTop());
    }

    @Test
    public void loadingButtonTogglesBetweenPressedAndIdle() {
        // built in code, without attributes
        new LoadingButton(context, null);
        LoadingButton button = new LoadingButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lb_text, "Save").build());
        // An array, so the lambda can change the count it captures.
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        button.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 100);
        // The first frame: onDraw sets the touch bounds' left and right.
        button.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));

        // (100, 50) is the centre of the 200 x 100 button, and the ripple starts at the touch's x.
        tap(button, MotionEvent.ACTION_DOWN);
        assertEquals(100f, button.rippleX, 0f);
        tap(button, MotionEvent.ACTION_UP);
        // Lifting the finger does not click at once; the click waits for the ripple to finish.
        assertEquals(0, clicks[0]);
        // Moves the paused main looper's clock forward by a second, which runs the posted ripple
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ripple has played out: the click fires and the button is idle again.
        assertEquals(1, clicks[0]);
        assertEquals(0f, button.rippleX, 0f);
        assertEquals(0f, button.rippleY, 0f);

        // A disabled button must start no ripple and give no click.
        button.setEnabled(false);
        tap(button, MotionEvent.ACTION_DOWN);
        tap(button, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks[0]);
        assertEquals(0f, button.rippleX, 0f);
    }

    private static void tap(View view, int action) {
        // downTime, eventTime and metaState are 0, and every touch lands at (100, 50).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 50, 0));
    }
}
