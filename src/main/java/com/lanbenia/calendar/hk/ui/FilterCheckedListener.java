/*
 * Re-filters and rebuilds the event list whenever the toggle button changes. It reads the range
 * view's start and end shifted by offset, the search query, the new state of the toggle that fired
 * and the states of the two other toggles. The activity filters allEvents with these values. The
 * recycler view then gets a new adapter and layout manager, and the list helper is attached again.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

final class FilterCheckedListener implements ToggleImageButton.OnCheckedChangeListener {

	@Override
	public void onCheckedChanged(ToggleImageButton buttonView, boolean isChecked) {
		// The offset turns range view indexes into filter values; for example, a start of 0 with
		// an offset of 5 gives a min of 5.
		int min = rangeView.getStart() + offset;
		int max = rangeView.getEnd() + offset;
		// The fired toggle's state is passed before toggleFirst and toggleSecond, so the argument
		// order must match filterEvents.
		activity.filteredEvents = activity.filterEvents(activity.allEvents, min, max, searchView.getQuery().toString(),
				isChecked, toggleFirst.isChecked(), toggleSecond.isChecked());
		// A new adapter is built on each change, wired to a DismissOnResultListener around this
		// listener.
		activity.eventAdapter = new EventListAdapter(activity, activity.filteredEvents, true,
				new DismissOnResultListener(FilterCheckedListener.this));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(activity.eventAdapter);
		// The helper is attached again with the new adapter and list, so it acts on the current
		// filtered data.
		activity.eventListHelper.attachToRecyclerView(recyclerView, activity.eventAdapter, activity.filteredEvents);
		recyclerView.invalidate();
	}

	final CalendarActivity activity;
	final SimpleRangeView rangeView;
	final int offset;
	final SearchView searchView;
	final ToggleImageButton toggleFirst;
	final ToggleImageButton toggleSecond;
	final RecyclerView recyclerView;
	FilterCheckedListener(CalendarActivity act, int offs, SimpleRangeView rv, SearchView sv, ToggleImageButton tib1, ToggleImageButton tib2, RecyclerView rView) {
		activity = act;
		rangeView = rv;
		offset = offs;
		searchView = sv;
		toggleFirst = tib1;
		toggleSecond = tib2;
		recyclerView = rView;
	}
}
