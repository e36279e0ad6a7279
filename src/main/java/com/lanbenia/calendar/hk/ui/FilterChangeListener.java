/*
 * Rebuilds the filtered event list whenever a filter toggle changes. It reads the range slider
 * (shifted by a fixed offset), the search text and three toggle flags, and asks the
 * CalendarActivity to filter allEvents. It then builds a new EventListAdapter and a fresh
 * LinearLayoutManager for the RecyclerView and attaches the activity's list helper to the new
 * adapter and list.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

@SuppressWarnings("ALL")
final class FilterChangeListener implements ToggleImageButton.OnCheckedChangeListener {
    FilterChangeListener(final CalendarActivity activity,
                         final int range,
                         final SimpleRangeView s,
                         final SearchView v,
                         final ToggleImageButton first,
                         final ToggleImageButton second,
                         final RecyclerView list ) {
        this.activity = activity;
        this.rangeOffset = range;
        this.rangeView = s;
        this.searchView = v;
        this.firstToggle = first;
        this.secondToggle = second;
        this.listView = list;
    }

    final CalendarActivity activity;
    final int rangeOffset;
    final SimpleRangeView rangeView;
    final SearchView searchView;
    final ToggleImageButton firstToggle, secondToggle;
    final RecyclerView listView;
    @Override
    public final void onCheckedChanged(ToggleImageButton toggleButton, boolean isChecked) {

        // rangeOffset shifts both slider ends by the same amount. For example, an offset of 10
        // with start 3 and end 7 gives first 13 and last 17.
        final int first =  rangeView.getStart() + rangeOffset;
        final int last = rangeView.getEnd() + rangeOffset;
        final String query = searchView.getQuery().toString();
        final CalendarActivity a = this.activity;
        // The middle flag comes from the callback's isChecked argument. The first and third flags
        // are read from firstToggle and secondToggle as they stand now.
        a.filteredEvents = a.filterEvents(a.allEvents, first, last, query,
                firstToggle.isChecked(), isChecked, secondToggle.isChecked() );

        a.eventAdapter = new EventListAdapter(a, a.filteredEvents, true, new DismissDialogCallback(this) );

        final LinearLayoutManager manager = new LinearLayoutManager(a);

        RecyclerView v = this.listView;
        v.setLayoutManager(manager);
        v.setAdapter(a.eventAdapter);
        // The helper is attached after setAdapter, so it receives the same adapter and filtered
        // list that the view now shows.
        a.eventListHelper.attachToRecyclerView(v, a.eventAdapter, a.filteredEvents);
        v.invalidate();
    }
}
