/*
 * Search handler that rebuilds the event list on the activity. Each call filters allEvents by the
 * range view's ends, the query and the three toggle states, and stores the result as
 * filteredEvents. It then wraps that result in a new EventListAdapter, stored as eventAdapter, and
 * hands both to eventListHelper with the RecyclerView. The activity's fields are replaced every
 * time, so code reading them sees the latest search. The range view and toggles are read only when
 * the query changes or is submitted, so changing them alone does not refilter.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Re-filters the activity's events on every query change and on submit, and rebuilds the result
 * list from scratch. The two paths differ only in the selection callback handed to the adapter.
 */
final class EventSearchQueryListener implements SearchView.OnQueryTextListener {
    final CalendarActivity activity;
    /**
     * Added to both range ends before filtering.
     */
    final int offset;
    final SimpleRangeView rangeView;
    /**
     * The three toggle states go to filterEvents in first, second, third order as its last three
     * arguments.
     */
    final ToggleImageButton firstToggle;
    final ToggleImageButton secondToggle;
    final ToggleImageButton thirdToggle;
    final RecyclerView recyclerView;

    @Override
    public final boolean onQueryTextChange(String query) {
        // Both range ends are shifted by offset; the minimum gets it inside the filterEvents call.
        // With offset 100 and a range of 3..7, events are filtered over 103..107.
        int selRangeMinValue = this.rangeView.getStart();
        int offset = this.offset;
        int selRangeMaxValue = this.rangeView.getEnd() + offset;
        CalendarActivity calendarActivity = this.activity;
        // Filtering always starts from allEvents, not the previous result, so deleting characters
        // widens the results again.
        calendarActivity.filteredEvents = calendarActivity.filterEvents(calendarActivity.allEvents, selRangeMinValue + offset, selRangeMaxValue, query, this.firstToggle.isChecked(), this.secondToggle.isChecked(), this.thirdToggle.isChecked());
        // A fresh adapter is built for each keystroke. Tapping a result goes through
        // SearchResultCallback, which also closes the overlay dialog.
        calendarActivity.eventAdapter = new EventListAdapter(calendarActivity, calendarActivity.filteredEvents, true, new SearchResultCallback(this));
        // Each new adapter is paired with a new vertical LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(calendarActivity);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(calendarActivity.eventAdapter);
        // Gets the same filtered list instance that the adapter was built with.
        calendarActivity.eventListHelper.attachToRecyclerView(this.recyclerView, calendarActivity.eventAdapter, calendarActivity.filteredEvents);
        this.recyclerView.invalidate();
        // Returning false leaves the SearchView's own default handling in place.
        return false;
    }

    /**
     * The same steps as onQueryTextChange; only the adapter's callback differs.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        // As above, offset is added to the start inside the filterEvents call.
        int selRangeMinValue = this.rangeView.getStart();
        int offset = this.offset;
        int selRangeMaxValue = this.rangeView.getEnd() + offset;
        CalendarActivity calendarActivity = this.activity;
        calendarActivity.filteredEvents = calendarActivity.filterEvents(calendarActivity.allEvents, selRangeMinValue + offset, selRangeMaxValue, query, this.firstToggle.isChecked(), this.secondToggle.isChecked(), this.thirdToggle.isChecked());
        // Submitted results use SearchSelectionListener instead of SearchResultCallback.
        calendarActivity.eventAdapter = new EventListAdapter(calendarActivity, calendarActivity.filteredEvents, true, new SearchSelectionListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(calendarActivity);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(calendarActivity.eventAdapter);
        calendarActivity.eventListHelper.attachToRecyclerView(this.recyclerView, calendarActivity.eventAdapter, calendarActivity.filteredEvents);
        this.recyclerView.invalidate();
        // false lets the SearchView carry out its own default submit action as well.
        return false;
    }

    /**
     * The view references are kept, and their states are read on each query event.
     */
    EventSearchQueryListener(CalendarActivity calendarActivity, int offset, SimpleRangeView simpleRangeView, ToggleImageButton firstToggle, ToggleImageButton secondToggle, ToggleImageButton thirdToggle, RecyclerView recyclerView) {
        this.activity = calendarActivity;
        this.offset = offset;
        this.rangeView = simpleRangeView;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.recyclerView = recyclerView;
    }
}
