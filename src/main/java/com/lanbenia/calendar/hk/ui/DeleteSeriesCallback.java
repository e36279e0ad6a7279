package com.lanbenia.calendar.hk.ui;

import app.model.ItemClickCallback;

/**
 * Forwards the tapped position unchanged to the owner's actionHandler.
 */
final class DeleteSeriesCallback implements ItemClickCallback {
    final EventPagerAdapter owner;

    DeleteSeriesCallback(EventPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position) {
        owner.actionHandler.onItemClick(position);
    }
}
