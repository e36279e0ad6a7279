/*
 * Custom FrameLayout that builds its own children in code. They are a full-size ViewPager, a dot
 * row at the bottom centre, and previous and next arrows at the vertical centre of each side. A
 * PageIndicator is configured with those views, numbers and colours, then wrapped in a
 * TipPagerAdapter that the pager uses. The adapter also supplies and restores the saved page
 * position.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Swipe card of the main screen: a ViewPager of title/description pages, a row of dots and the
 * previous/next arrows, all driven by a TipPagerAdapter built through PageIndicator.
 */
public class SwipeSelector extends FrameLayout {
    /**
     * Created once in the constructor; the state methods use it and expect it to be non-null.
     */
    TipPagerAdapter adapter;

    public SwipeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewPager pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The int cast drops any fraction of the converted value.
        dotsParams.bottomMargin = (int) DisplayUtils.dpToPx(context, 8f);
        addView(dots, dotsParams);

        // In a FrameLayout, views added later draw above earlier ones, so the dots and arrows sit
        // over the pager.
        ImageView previous = new ImageView(context);
        addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        ImageView next = new ImageView(context);
        addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        PageIndicator builder = new PageIndicator();
        builder.setPager(pager);
        builder.setContainer(dots);
        builder.setPreviousButton(previous);
        builder.setNextButton(next);
        // dot size and left margin in px, then the inactive and active colours
        builder.setDotCount((int) DisplayUtils.dpToPx(context, 6f));
        builder.setDotSpacing((int) DisplayUtils.dpToPx(context, 6f));
        // Colours are parsed from General only once, here, so later changes to those settings do
        // not reach a selector that is already built.
        builder.setDotSize(General.parseColor(General.mainPageLineColor));
        builder.setDotColor(General.parseColor(General.swipeHeaderTextColor));
        // no font asset, no text appearances, the layout's own description gravity
        builder.setTitle(null);
        builder.setLastIndex(-1);
        builder.setFirstIndex(-1);
        builder.setPageCount(-1);
        // the previous and next arrow drawables
        builder.setSelectedDotSize(R.drawable.swipe_previous);
        builder.setSelectedDotColor(R.drawable.swipe_next);
        adapter = new TipPagerAdapter(builder);
        pager.setAdapter(adapter);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The adapter's Bundle is reused as the container, and the superclass state is stored
        // inside it under STATE_SUPER. The base class saves state only when this view has an id.
        Bundle state = adapter.savePositionState();
        state.putParcelable("STATE_SUPER", super.onSaveInstanceState());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the Bundle built by onSaveInstanceState. The superclass state is
        // restored before the adapter's.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("STATE_SUPER"));
        adapter.restoreState(bundle);
    }
}
