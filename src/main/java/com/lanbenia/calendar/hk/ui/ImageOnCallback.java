/*
 * When the sliding drawer closes, turns the calendar fragment's toggle back on, changes the image,
 * refreshes the activity's action buttons and clears the fragment's dirty flag. It undoes the
 * toggle state that ImageOffCallback sets when the drawer opens.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.ImageView;

import hollowsoft.slidingdrawer.SlidingDrawer;

final class ImageOnCallback implements SlidingDrawer.OnDrawerCloseListener {
    final CalendarActivity activity;
    final ImageView imageView;

    ImageOnCallback(CalendarActivity calendarActivity, ImageView imageView) {
        this.activity = calendarActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onDrawerClosed() {
        this.activity.calendarFragment.setToggleState(true);
        this.imageView.setImageResource(2131230843);
        this.activity.updateActionButtons();
        this.activity.calendarFragment.setDirty(false);
    }
}
