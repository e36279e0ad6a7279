/*
 * SearchView handler that, on each keystroke and on submit, rebuilds the icon grid's adapter from
 * the activity's iconNames list filtered by the query. It does the same work as
 * IconSearchQueryListener, but it reaches the activity through a CalendarHolder, so
 * holder.activity is looked up again on every call.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.GridView;
import android.widget.SearchView;

import app.model.AssetImageAdapter;

/**
 * Refilters the icon grid on every query change and on submit.
 */
final class IconQueryListener implements SearchView.OnQueryTextListener {
    final CalendarHolder holder;
    final GridView gridView;

    IconQueryListener(CalendarHolder holder, GridView gridView) {
        this.holder = holder;
        this.gridView = gridView;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // The adapter is always built from iconNames, so filters never stack and an earlier
        // query does not narrow the next one.
        AssetImageAdapter adapter = new AssetImageAdapter(holder.activity, holder.activity.iconNames, query);
        // weekdayNames must be replaced together with the adapter, because ImageGridClickListener
        // maps grid positions through it.
        holder.activity.weekdayNames = adapter.getAssetPaths();
        GridView g = gridView;
        g.setAdapter(adapter);
        // invalidate follows setAdapter so the grid is redrawn with the new adapter's items.
        g.invalidate();
        // Returning false lets the SearchView also run its default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submit repeats the change handling, so pressing enter filters again with the final query
        // even when it matches the last one.
        AssetImageAdapter adapter = new AssetImageAdapter(holder.activity, holder.activity.iconNames, query);
        holder.activity.weekdayNames = adapter.getAssetPaths();
        GridView g = gridView;
        g.setAdapter(adapter);
        g.invalidate();
        return false;
    }
}
