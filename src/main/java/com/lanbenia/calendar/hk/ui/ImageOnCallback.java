package com.lanbenia.calendar.hk.ui;

import android.widget.ImageView;

import toggle.SwitchOnListener;

final class ImageOnCallback implements SwitchOnListener {
    final CalendarActivity activity;
    final ImageView imageView;

    ImageOnCallback(CalendarActivity calendarActivity, ImageView imageView) {
        this.activity = calendarActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onSwitchedOn() {
        // Switching on sets the toggle state, shows the on icon, refreshes the action buttons and
        // clears the fragment's refresh flag, in that order.
        this.activity.calendarFragment.setToggleState(true);
        this.imageView.setImageResource(2131230843);
        this.activity.updateActionButtons();
        this.activity.calendarFragment.setNeedsRefresh(false);
    }
}
