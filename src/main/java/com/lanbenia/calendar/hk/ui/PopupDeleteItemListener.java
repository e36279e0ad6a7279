/*
 * Handles the row popup menu built by ItemMenuClickListener2. It deletes either one entry or every
 * entry sharing the row's label, both from storage through General.removeEntries and from the
 * adapter's list. Whatever happens, the adapter is then notified, the badge count and widgets are
 * refreshed, and the click is reported as handled.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.model.TimeZoneItem;

final class PopupDeleteItemListener implements PopupMenu.OnMenuItemClickListener {
    final ItemMenuClickListener2 owner;

    PopupDeleteItemListener(ItemMenuClickListener2 itemMenuClickListener2) {
        this.owner = itemMenuClickListener2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ItemMenuClickListener2 itemMenuClickListener2 = this.owner;
        try {
            switch (menuItem.getItemId()) {
                case R.id.item_delete_entry: {
                    Context context = itemMenuClickListener2.adapter.context;
                    // Removes the stored entry under the item's key before it leaves the
                    // list.
                    General.removeEntries(itemMenuClickListener2.text, "");
                    // Removal uses the position captured when the row was bound, so that index
                    // must still belong to this row.
                    itemMenuClickListener2.adapter.items.remove(itemMenuClickListener2.position);
                    break;
                }
                case R.id.item_delete_section: {
                    String label = itemMenuClickListener2.label;
                    EventListAdapter eventListAdapter = itemMenuClickListener2.adapter;
                    Context context = eventListAdapter.context;
                    General.removeEntries(itemMenuClickListener2.text, label);
                    // Remove every item carrying the same label
                    for (int i = eventListAdapter.items.size() - 1; i >= 0; i--) {
                        if (((TimeZoneItem) eventListAdapter.items.get(i)).getCountry().compareToIgnoreCase(label) == 0) {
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
        itemMenuClickListener2.adapter.notifyDataSetChanged();
        EventListAdapter eventListAdapter = itemMenuClickListener2.adapter;
        General.refreshBadgeCount(eventListAdapter.context);
        General.refreshWidgets(eventListAdapter.context);
        return true;
    }
}
