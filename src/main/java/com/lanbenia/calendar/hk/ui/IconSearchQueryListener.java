/*
 * SearchView handler that swaps in a newly filtered AssetImageAdapter on every query change and on
 * submit. It updates weekdayNames to that adapter's paths before the grid shows it. It holds the
 * activity directly, where IconQueryListener goes through a CalendarHolder.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.GridView;
import android.widget.SearchView;

import app.model.AssetImageAdapter;

/**
 * Rebuilds the icon grid on every keystroke and on submit, filtering activity.iconNames by the
 * query. weekdayNames is kept in step with the adapter's paths.
 */
final class IconSearchQueryListener implements SearchView.OnQueryTextListener {
    final CalendarActivity activity;
    final GridView gridView;

    IconSearchQueryListener(CalendarActivity activity, GridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    public final boolean onQueryTextChange(String query) {
        AssetImageAdapter adapter = new AssetImageAdapter(this.activity, this.activity.iconNames, query);
        // weekdayNames and the grid's adapter are replaced together, so a position in the grid
        // always lines up with the same index in weekdayNames.
        this.activity.weekdayNames = adapter.getAssetPaths();
        this.gridView.setAdapter(adapter);
        this.gridView.invalidate();
        // Returning false lets SearchView perform its default behaviour.
        return false;
    }

    public final boolean onQueryTextSubmit(String query) {
        AssetImageAdapter adapter = new AssetImageAdapter(this.activity, this.activity.iconNames, query);
        this.activity.weekdayNames = adapter.getAssetPaths();
        this.gridView.setAdapter(adapter);
        this.gridView.invalidate();
        return false;
    }
}
