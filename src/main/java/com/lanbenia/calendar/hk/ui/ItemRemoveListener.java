package com.lanbenia.calendar.hk.ui;

import app.model.ItemClickCallback;

/**
 * Passes a row action on to actionHandler.deleteItem, which removes that single row.
 */
final class ItemRemoveListener implements ItemClickCallback {
    final EventSwipeCallback owner;

    ItemRemoveListener(EventSwipeCallback swipeCallback) {
        this.owner = swipeCallback;
    }

    @Override
    public final void onItemAction(int position) {
        this.owner.actionHandler.deleteItem(position);
    }
}
