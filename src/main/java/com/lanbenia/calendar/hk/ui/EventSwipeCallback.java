/*
 * Supplies the swipe menu of an event row. buildButtons appends a delete entry and then a
 * delete-series entry, each with its label, a fixed colour and its own listener. Each listener is
 * built around this callback, through which it reaches the activity.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import app.model.MenuEntry;
import app.model.SwipeActionCallback;

import java.util.ArrayList;

final class EventSwipeCallback extends SwipeActionCallback {
    final CalendarActivity activity;

    EventSwipeCallback(CalendarActivity act, Context ctx) {
        super(ctx);
        this.activity = act;
    }

    @Override
    public final void buildButtons(ArrayList buttons) {
        Resources res = activity.getResources();
        buttons.add(new MenuEntry(res.getString(R.string.delete), Color.parseColor("#FF3C30"),
                new ItemRemoveListener(this)));
        buttons.add(new MenuEntry(res.getString(R.string.delete_series), Color.parseColor("#FF9502"),
                new DeleteSeriesCallback(this)));
    }
}
