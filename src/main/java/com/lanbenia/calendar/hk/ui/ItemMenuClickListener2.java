/*
 * Holds one list row's adapter, view holder, text, position and label, and on click pops up the
 * delete-options menu anchored at the row's menu button. PopupDeleteItemListener reads these
 * captured values back when a menu item is chosen.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.PopupMenu;

final class ItemMenuClickListener2 implements View.OnClickListener {
    final EventListAdapter adapter;
    final EventViewHolder holder;
    final String text;
    final int position;
    final String label;

    ItemMenuClickListener2(EventListAdapter eventListAdapter, EventViewHolder eventViewHolder, String text, int position, String label) {
        this.adapter = eventListAdapter;
        this.holder = eventViewHolder;
        this.text = text;
        this.position = position;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.adapter.context, this.holder.menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.popup_delete_option, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupDeleteItemListener(this));
        popupMenu.show();
    }
}
