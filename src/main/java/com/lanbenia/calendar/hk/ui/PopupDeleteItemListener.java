package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import model.Event;

final class PopupDeleteItemListener implements PopupMenu.OnMenuItemClickListener {
    final ItemMenuClickListener2 owner;

    PopupDeleteItemListener(ItemMenuClickListener2 itemMenuClickListener2) {
        this.owner = itemMenuClickListener2;
    }

    /**
     * Removes either the one tapped entry or every entry sharing its label. Always returns true,
     * which marks the click as consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ItemMenuClickListener2 itemMenuClickListener2 = this.owner;
        try {
            switch (menuItem.getItemId()) {
                case R.id.item_delete_entry: {
                    Context context = itemMenuClickListener2.adapter.context;
                    // Stores an empty value under the item's text before the entry leaves the
                    // list.
                    General.saveValue(itemMenuClickListener2.text, "");
                    itemMenuClickListener2.adapter.items.remove(itemMenuClickListener2.position);
                    break;
                }
                case R.id.item_delete_section: {
                    String label = itemMenuClickListener2.label;
                    EventListAdapter eventListAdapter = itemMenuClickListener2.adapter;
                    Context context = eventListAdapter.context;
                    General.saveValue(itemMenuClickListener2.text, label);
                    // Remove every item carrying the same label
                    for (int i = eventListAdapter.items.size() - 1; i >= 0; i--) {
                        if (((Event) eventListAdapter.items.get(i)).getLabel().compareToIgnoreCase(label) == 0) {
                            eventListAdapter.items.remove(i);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
        }
        // The refresh, badge and widget updates run even if a delete above threw, because that
        // exception is swallowed.
        itemMenuClickListener2.adapter.refresh();
        EventListAdapter eventListAdapter = itemMenuClickListener2.adapter;
        General.refreshBadgeCount(eventListAdapter.context);
        General.refreshWidgets(eventListAdapter.context);
        return true;
    }
}
