/*
 * When the sliding drawer opens, turns the calendar fragment's toggle off, shows events of type
 * "SETB" through CalendarActivity.showEventsByType and changes the handle image. ImageOnCallback
 * turns the toggle back on when the drawer closes.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.ImageView;

import hollowsoft.slidingdrawer.SlidingDrawer;

final class ImageOffCallback implements SlidingDrawer.OnDrawerOpenListener {
    final CalendarActivity activity;
    final ImageView imageView;

    ImageOffCallback(CalendarActivity calendarActivity, ImageView imageView) {
        this.activity = calendarActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onDrawerOpened() {
        this.activity.calendarFragment.setToggleState(false);
        CalendarActivity.showEventsByType(this.activity, "SETB");
        this.imageView.setImageResource(2131230842);
    }
}
