/*
 * Reads rangeView, searchView and both toggle buttons, filters activity.allEvents through
 * CalendarActivity.filterEvents, and stores the result in activity.filteredEvents. It then builds
 * a new EventListAdapter on that list and attaches it to recyclerView. The order matters:
 * filteredEvents must be set before the adapter and eventListHelper are given it.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Rebuilds the filtered event list on every toggle, combining the range, the search text and both
 * toggle-button states.
 */
final class BirthdaysToggleListener
implements ToggleImageButton.OnCheckedChangeListener {

    final CalendarActivity activity;
    /**
     * Added to both ends of the range before filtering.
     */
    final int offset;
    final SimpleRangeView rangeView;
    final SearchView searchView;
    final ToggleImageButton toggleFirst;
    final ToggleImageButton toggleSecond;
    final RecyclerView recyclerView;

    BirthdaysToggleListener(CalendarActivity activity, int offset, SimpleRangeView rangeView,
            SearchView searchView, ToggleImageButton toggleFirst, ToggleImageButton toggleSecond,
            RecyclerView recyclerView) {
        this.activity = activity;
        this.offset = offset;
        this.rangeView = rangeView;
        this.searchView = searchView;
        this.toggleFirst = toggleFirst;
        this.toggleSecond = toggleSecond;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onCheckedChanged(ToggleImageButton button, boolean checked) {
        SimpleRangeView range = this.rangeView;
        int start = range.getStart();
        int offset = this.offset;
        // Both range ends are shifted by offset, the start in the call below; e.g. range 2 to 5
        // with offset 10 filters 12 to 15.
        int end = range.getEnd() + offset;
        CalendarActivity activity = this.activity;
        // The state of the button that fired arrives as checked and goes in as the last flag,
        // after the two flags read from the toggle buttons.
        activity.filteredEvents = CalendarActivity.filterEvents(
                activity.allEvents, start + offset, end,
                searchView.getQuery().toString(),
                toggleFirst.isChecked(),
                toggleSecond.isChecked(),
                checked);
        // A new adapter and layout manager are set on every toggle; picking a row is handled by
        // SelectionDismissListener.
        activity.eventAdapter = new EventListAdapter(activity, activity.filteredEvents, true,
                new SelectionDismissListener(this));
        // Each toggle also gets a new layout manager, set before the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        RecyclerView list = this.recyclerView;
        list.setLayoutManager(manager);
        list.setAdapter(activity.eventAdapter);
        // eventListHelper is attached after setAdapter, with the same adapter and list that the
        // view now shows.
        activity.eventListHelper.attachToRecyclerView(list, activity.eventAdapter, activity.filteredEvents);
        // invalidate asks for a redraw with the new adapter.
        list.invalidate();
    }
}
