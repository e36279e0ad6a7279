/*
 * Each query change or submit replaces the ListView's adapter with a fresh ZoneListAdapter that is
 * built from the same untouched items and the new query. Because every query starts again from the
 * full list, the listener holds no query state between calls and typing or deleting characters
 * needs no undo step.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.ListView;
import android.widget.SearchView;

import app.model.ZoneListAdapter;

import java.util.ArrayList;

/**
 * Builds a new ZoneListAdapter over the same source list with the current query on every text
 * change and on submit.
 */
final class ZoneSearchQueryListener implements SearchView.OnQueryTextListener {
    final MainCategory category;
    /**
     * The full source list, never changed here, so each new adapter starts from all the items and
     * not from the last result.
     */
    final ArrayList items;
    final ListView listView;

    ZoneSearchQueryListener(MainCategory mainCategory, ArrayList arrayList, ListView listView) {
        this.category = mainCategory;
        this.items = arrayList;
        this.listView = listView;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        ZoneListAdapter adapter = new ZoneListAdapter(this.category, this.items, query);
        this.listView.setAdapter(adapter);
        // Asks the list to redraw at once with the adapter it was just given.
        this.listView.invalidate();
        // Returning false leaves the SearchView to run its own default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        ZoneListAdapter adapter = new ZoneListAdapter(this.category, this.items, query);
        this.listView.setAdapter(adapter);
        this.listView.invalidate();
        // False, as in onQueryTextChange, so the SearchView still runs its default submit
        // handling.
        return false;
    }
}
