/*
 * Builds one page per entry of items, each with a title and an optional description. The adapter
 * registers itself with the ViewPager and both arrows. Every page selection or arrow tap goes
 * through the pager to onPageSelected, which rebuilds the dot row and fades the arrows in or out.
 * setItems must supply the list before pages are shown; until then the count is 0. Only
 * currentPosition is kept across restarts, through a Bundle.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the tip pages that also keeps the dot row and the previous/next arrows in step
 * with currentPosition. Every element of items is cast to StringPair, so the list must hold
 * only that type.
 */
final class TipPagerAdapter extends PagerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private final Context context;
    private final ViewPager viewPager;
    private final ViewGroup dotsContainer;
    private final LinearLayout.LayoutParams dotLayoutParams;
    private final ShapeDrawable inactiveDot, activeDot;
    /**
     * Stays null unless the builder gives a non-empty asset path, in which case pages use this
     * font.
     */
    private Typeface typeface;
    private final int titleTextAppearance, descTextAppearance;
    /**
     * Holds -1 when the description should keep the layout's own gravity.
     */
    private final int descGravity;
    private final ImageView prevButton, nextButton;
    /**
     * Base padding is 16dp; each side also adds its arrow drawable's width, so page text stays
     * clear of the arrows.
     */
    private final int padding, leftPadding, rightPadding;
    private List items;
    /**
     * Index of the highlighted dot and of the item returned by getCurrentItem.
     */
    private int currentPosition;

    TipPagerAdapter(final PageIndicator builder) {
        this.context = builder.pager.getContext();
        this.viewPager = builder.pager;
        this.viewPager.addOnPageChangeListener(this);
        this.dotsContainer = builder.container;
        // builder.dotCount sets both the size of each dot and its layout params, and
        // builder.dotSpacing sets the gap to its left.
        this.dotLayoutParams = new LinearLayout.LayoutParams(builder.dotCount, builder.dotCount);
        this.dotLayoutParams.leftMargin = builder.dotSpacing;

        final ShapeDrawable inactive = new ShapeDrawable(new OvalShape());
        inactive.setIntrinsicWidth(builder.dotCount);
        inactive.setIntrinsicHeight(builder.dotCount);
        // The inactive dot is painted with builder.dotSize and the active one with
        // builder.dotColor.
        inactive.getPaint().setColor(builder.dotSize);
        this.inactiveDot = inactive;

        final ShapeDrawable active = new ShapeDrawable(new OvalShape());
        active.setIntrinsicWidth(builder.dotCount);
        active.setIntrinsicHeight(builder.dotCount);
        active.getPaint().setColor(builder.dotColor);
        this.activeDot = active;

        if (builder.title != null && (!builder.title.isEmpty() || builder.title.length() > 0)) {
            this.typeface = Typeface.createFromAsset(this.context.getAssets(), builder.title);
        }

        // A value of -1 for either appearance means instantiateItem leaves that text's style
        // alone.
        this.titleTextAppearance = builder.lastIndex;
        this.descTextAppearance = builder.firstIndex;
        // Maps -1 to the layout default, 0 to start, 1 to centre and 2 to end; any other value,
        // for example 3, fails construction.
        switch (builder.pageCount) {
            case -1:
                this.descGravity = -1;
                break;

            case 0:
                this.descGravity = Gravity.START;
                break;

            case 1:
                this.descGravity = Gravity.CENTER_HORIZONTAL;
                break;

            case 2:
                this.descGravity = Gravity.END;
                break;

            default:
                throw new IllegalArgumentException("Invalid value specified for swipe_descriptionGravity. Use \"left\", \"center\", \"right\" or leave blank for default.");
        }

        this.prevButton = builder.previousButton;
        // These same two resource ids are measured again below to size the side padding.
        this.prevButton.setImageResource(builder.selectedDotSize);
        this.nextButton = builder.nextButton;
        this.nextButton.setImageResource(builder.selectedDotColor);

        this.padding = (int) DisplayUtils.dpToPx(context, 16.0f);
        this.leftPadding = padding + ContextCompat.getDrawable(this.context, builder.selectedDotSize).getIntrinsicWidth();
        this.rightPadding = padding + ContextCompat.getDrawable(this.context, builder.selectedDotColor).getIntrinsicWidth();

        this.prevButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        // The first page is 0, so the previous arrow starts hidden, transparent and not clickable,
        // while the next arrow starts visible.
        this.prevButton.setTag("TAG_HIDDEN");
        this.prevButton.setClickable(false);
        this.prevButton.setAlpha(0f);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a fresh page; nothing is reused, because destroyItem removes the
        // view.
        final LinearLayout v = (LinearLayout) View.inflate(context, R.layout.viewpager_info_content, null);
        final TextView titleView = v.findViewById(R.id.title);
        final TextView descView = v.findViewById(R.id.description);

        titleView.setTextColor(General.parseColor(General.swipeHeaderTextColor));
        descView.setTextColor(General.parseColor(General.swipeContentTextColor));

        // A null second value hides the description, so title-only tips take no extra space.
        final StringPair item = (StringPair) items.get(position);
        titleView.setText(item.getFirst());
        if (item.getSecond() == null) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(item.getSecond());
        }

        if (typeface != null) {
            titleView.setTypeface(typeface);
            descView.setTypeface(typeface);
        }

        // API 23 added setTextAppearance(int); older versions need the Context overload.
        if (titleTextAppearance != -1)
            if (Build.VERSION.SDK_INT >= 23)
                titleView.setTextAppearance(titleTextAppearance);
            else
                titleView.setTextAppearance(titleView.getContext(), titleTextAppearance);
        if (descTextAppearance != -1)
            if (Build.VERSION.SDK_INT >= 23)
                descView.setTextAppearance(descTextAppearance);
            else
                descView.setTextAppearance(descView.getContext(), descTextAppearance);

        if (descGravity != -1)
            descView.setGravity(descGravity);
        v.setPadding(leftPadding, padding, rightPadding, padding);
        // The inflated view itself is the key returned to the pager, which is why isViewFromObject
        // compares the two directly.
        container.addView(v);
        return v;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Rebuilds the whole dot row on every call, then sets the arrows. With 3 pages and position 2,
     * dots 0 and 1 are inactive and dot 2 active. The previous arrow fades in if it was hidden,
     * and the next arrow fades out because 2 equals 3 - 1.
     */
    private void updateDots(int position) {
        dotsContainer.removeAllViews();
        for (int i = 0; i < getCount(); i++) {
            ImageView dot = (ImageView) View.inflate(context, R.layout.viewpager_info_indicator, null);
            if (i == position) {
                dot.setImageDrawable(activeDot);
            } else {
                dot.setImageDrawable(inactiveDot);
            }
            dot.setLayoutParams(dotLayoutParams);
            dot.setTag("TAG_CIRCLE");
            dotsContainer.addView(dot);
        }

        final ImageView li = (ImageView) dotsContainer.getChildAt(currentPosition);
        final ImageView ci = (ImageView) dotsContainer.getChildAt(position);
        li.setImageDrawable(inactiveDot);
        ci.setImageDrawable(activeDot);
        // currentPosition changes only here, so it follows the pager once a selection reaches
        // updateDots.
        currentPosition = position;

        // The "TAG_HIDDEN" tag marks an arrow as faded out; it is faded in only when that tag is
        // present, so repeated calls don't restart the 120 ms animation.
        if (position < 1) {
            prevButton.setTag("TAG_HIDDEN");
            prevButton.setClickable(false);
            prevButton.animate().alpha(0f).setDuration(120L).start();
        } else if ("TAG_HIDDEN".equals(prevButton.getTag())) {
            prevButton.setTag(null);
            prevButton.setClickable(true);
            prevButton.animate().alpha(1f).setDuration(120L).start();
        }

        final int length = getCount() - 1;
        if (position == length) {
            nextButton.setTag("TAG_HIDDEN");
            nextButton.setClickable(false);
            nextButton.animate().alpha(0f).setDuration(120L).start();
        } else if ("TAG_HIDDEN".equals(nextButton.getTag())) {
            nextButton.setTag(null);
            nextButton.setClickable(true);
            nextButton.animate().alpha(1f).setDuration(120L).start();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // With no items there are no dots to highlight, so the update is skipped.
        if (getCount() == 0)
            return;
        updateDots(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // ignore
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ignore
    }

    final Bundle savePositionState() {
        // Only the position is saved; the items must be supplied again after a restore.
        final Bundle stateBundle = new Bundle();
        stateBundle.putInt("STATE_CURRENT_POSITION", currentPosition);
        return stateBundle;
    }

    final void restoreState(final Bundle stateBundle) {
        // The pager jumps without animation; currentPosition itself is updated only when
        // updateDots runs.
        final int currentPosition = stateBundle.getInt("STATE_CURRENT_POSITION");
        viewPager.setCurrentItem(currentPosition, false);
        notifyDataSetChanged();
    }

    final StringPair getCurrentItem() {
        // Requires setItems with a non-empty list first, since the cast and lookup use items
        // directly.
        return (StringPair) items.get(currentPosition);
    }

    @Override
    public final void onClick(View v) {
        if (v.equals(prevButton)) {
            // Arrow taps only ask the pager to scroll; dots and arrows are updated afterwards
            // through onPageSelected.
            if (currentPosition >= 1) {
                int p = currentPosition - 1;
                viewPager.setCurrentItem(p, true);
            }
        } else if (v.equals(nextButton)) {
            // On the last page this arrow has been made unclickable by updateDots, so taps don't
            // normally arrive there.
            if (currentPosition <= getCount() - 1) {
                int p = currentPosition + 1;
                viewPager.setCurrentItem(p, true);
            }
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    // POSITION_NONE: pages are recreated whenever the data set changes
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages.
        return items != null ? items.size() : 0;
    }

    final void resetPosition() {
        // Needs items set, since size is read without a null check.
        if (items.size() > 0) {
            viewPager.setCurrentItem(0, true);
        }
    }

    final void setItems(final ArrayList tips) {
        // The list is stored as given, not copied; position resets to 0 and the dots are rebuilt
        // before the pager is notified.
        items = tips;
        currentPosition = 0;
        updateDots(currentPosition);
        notifyDataSetChanged();
    }
}
