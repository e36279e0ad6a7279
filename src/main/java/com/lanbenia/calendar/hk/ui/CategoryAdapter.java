/*
 * Supplies the rows of MainCategory's category list from a list of SettingsEntry objects. getView
 * inflates a new row or reuses an old one, fills in the title, colour swatch and check mark, and
 * attaches two click listeners that call back into the owning MainCategory. getItem and getItemId
 * return fixed values, so row data reaches other code only through those listeners.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.model.SettingsEntry;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
    final MainCategory category;
    /**
     * A raw list: getView casts each element to SettingsEntry, so an element of any other type
     * throws ClassCastException when its row is bound.
     */
    ArrayList entries;

    public CategoryAdapter(MainCategory category, ArrayList items) {
        this.category = category;
        this.entries = items;
    }

    @Override
    public final int getCount() {
        return entries.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryHolder holder;
        // A new row gets a CategoryHolder stored as its tag, and a reused row reads that holder
        // back, so findViewById runs only once per inflated row.
        if (convertView == null) {
            convertView = category.getLayoutInflater().inflate(R.layout.category_item, null);
            holder = new CategoryHolder();
            holder.titleView = convertView.findViewById(R.id.tvTitle);
            holder.checkView = convertView.findViewById(R.id.tvCheck);
            holder.colorView = convertView.findViewById(R.id.tvColor);
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }

        SettingsEntry entry = (SettingsEntry) entries.get(position);
        holder.titleView.setText(entry.subtitle);

        // The entry's key is parsed as the swatch colour. An empty key passes -1 to
        // setRoundBackground; a non-empty key passes its parsed value, and a parse result of 0 is
        // passed on as 0.
        String colorText = entry.key;
        if (colorText.length() > 0) {
            int color = General.parseColor(colorText);
            if (color == 0)
                General.setRoundBackground(holder.colorView, 0);
            else
                General.setRoundBackground(holder.colorView, color);
        } else
            General.setRoundBackground(holder.colorView, -1);

        if (entry.selected)
            holder.checkView.setVisibility(View.VISIBLE);
        else
            holder.checkView.setVisibility(View.INVISIBLE);

        // Both listeners are created again on every bind so they hold this row's entry and
        // position rather than those of an earlier item shown in a reused view.
        holder.colorView.setOnClickListener(new CategoryColorClickListener(this, holder, entry, position));
        convertView.setOnClickListener(new ConfigClickListener(this, 1, entry));
        return convertView;
    }
}
