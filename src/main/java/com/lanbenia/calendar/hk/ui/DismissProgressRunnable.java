/*
 * Rebuilds the calendar's event list for the activity's entry date and then closes the wait
 * dialog. The runnable reaches the activity and the editor rows through the owning task's save
 * listener. It reloads the day's events under the current filter and installs a fresh adapter and
 * layout manager on the recycler view. It then refreshes badge, widgets, row visibility and action
 * buttons before dismissing the dialog.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

final class DismissProgressRunnable implements Runnable {
    /**
     * The only link to state: the activity is reached through owner.saveListener.parent, and the
     * rows toggled below belong to that save listener.
     */
    final EventSaveTask owner;

    DismissProgressRunnable(EventSaveTask eventSaveTask) {
        owner = eventSaveTask;
    }

    @Override
    public final void run() {
        CalendarActivity activity = owner.saveListener.parent.activity;
        Date date = activity.entryDate;
        SaveEventClickListener saveevent = owner.saveListener;
        // The reload uses the activity's current event filter, so the list honours whatever filter
        // is active.
        activity.currentEvents = General.getEventsForDay(activity, date, saveevent.parent.activity.eventFilter);
        CalendarActivity calendaractivity = saveevent.parent.activity;
        ArrayList arraylist = calendaractivity.currentEvents;
        EventLoadListener eventloadlistener = new EventLoadListener(this);
        // The old adapter is replaced, not updated, and the load listener is handed this runnable;
        // the false flag differs from the true used by the search list.
        calendaractivity.eventAdapter = new EventListAdapter(calendaractivity, arraylist, false, eventloadlistener);
        RecyclerView recyclerview = saveevent.parent.activity.recyclerView;
        CalendarActivity activity1 = saveevent.parent.activity;
        recyclerview.setLayoutManager(new LinearLayoutManager(activity1));
        saveevent.parent.activity.recyclerView.setAdapter(saveevent.parent.activity.eventAdapter);
        // The helper gets the same adapter and list that were just assigned, so it operates on the
        // items now displayed.
        saveevent.parent.activity.eventListHelper.attachToRecyclerView(saveevent.parent.activity.recyclerView, saveevent.parent.activity.eventAdapter, saveevent.parent.activity.currentEvents);
        saveevent.parent.activity.recyclerView.invalidate();
        General.refreshBadgeCount(saveevent.parent.activity);
        General.refreshWidgets(saveevent.parent.activity);
        // The content is shown; the other views are hidden but keep their layout space.
        saveevent.endDateRow.setVisibility(View.VISIBLE);
        saveevent.colorRow.setVisibility(View.INVISIBLE);
        saveevent.noteRow.setVisibility(View.INVISIBLE);
        saveevent.iconRow.setVisibility(View.INVISIBLE);
        saveevent.parent.activity.updateActionButtons();
        // The dismiss comes last, so the dialog stays up until the list, badge, widgets and
        // buttons have all been refreshed.
        saveevent.parent.activity.waitDialog.dismiss();
    }
}
