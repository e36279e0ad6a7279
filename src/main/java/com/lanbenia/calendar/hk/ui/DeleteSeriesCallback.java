package com.lanbenia.calendar.hk.ui;

import app.model.ItemClickCallback;

/**
 * Deletes the series of the row at the tapped position through the owner's actionHandler.
 */
final class DeleteSeriesCallback implements ItemClickCallback {
    final EventSwipeCallback owner;

    DeleteSeriesCallback(EventSwipeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemAction(int position) {
        owner.actionHandler.deleteGroup(position);
    }
}
