/*
 * Refilters the activity's full event list each time a range slider moves, then shows the result
 * in the given recycler view. The filter combines the shifted slider bounds with the search text
 * and three toggle states. The filtered list is stored on the activity, and a new adapter over it
 * is installed with a fresh layout manager. The activity's list helper is then attached to that
 * same adapter and list.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;


final class EventSearchRangeListener implements SimpleRangeView.OnChangeRangeListener {
    final CalendarActivity activity;

    /**
     * This is added to both slider indices, so the slider can start at zero while the bounds need
     * not; with offset 5 and a slider range of 2 to 4, the filter gets 7 and 9.
     */
    final int offset;

    final SearchView searchView;

    final ToggleImageButton toggleFirst;

    final ToggleImageButton toggleSecond;

    final ToggleImageButton toggleThird;

    final RecyclerView recyclerView;

    EventSearchRangeListener(CalendarActivity activity,
                             int i,
                             SearchView searchview,
                             ToggleImageButton togglebutton,
                             ToggleImageButton togglebutton1,
                             ToggleImageButton togglebutton2,
                             RecyclerView recyclerview) {
        this.activity = activity;
        offset = i;
        searchView = searchview;
        toggleFirst = togglebutton;
        toggleSecond = togglebutton1;
        toggleThird = togglebutton2;
        recyclerView = recyclerview;
    }

    @Override
    public final void onRangeChanged(SimpleRangeView rangeView, int i, int j) {
        // The query text and toggle states are read fresh on every change, so the new range is
        // combined with their current values.
        activity.filteredEvents = CalendarActivity.filterEvents(activity.allEvents, offset + i, offset + j,
                searchView.getQuery().toString(), toggleFirst.isChecked(),
                toggleSecond.isChecked(), toggleThird.isChecked());
        // The true flag marks this as the search list, and the result callback keeps a reference
        // to this listener.
        activity.eventAdapter = new EventListAdapter(activity, activity.filteredEvents, true, new SearchRangeResultCallback(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(activity.eventAdapter);
        // The helper is attached to the filtered list, not the full one, so its actions stay in
        // line with the rows shown.
        activity.eventListHelper.attachToRecyclerView(recyclerView, activity.eventAdapter, activity.filteredEvents);
        recyclerView.invalidate();
    }
}
