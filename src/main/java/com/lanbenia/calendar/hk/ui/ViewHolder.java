/*
 * Holds the views of one day cell, each looked up once by id from the inflated view so an adapter
 * can reuse them without searching again. A field is null when the view has no child with that id,
 * and a child of another type fails the cast.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {
    public TextView dayNumberText;
    public TextView weekdayText;
    public TextView lunarText;
    public MoonDayView moonView;
    public LinearLayout eventContainer;
    public RelativeLayout container;

    public ViewHolder(View view) {
        container = (RelativeLayout) view.findViewById(R.id.dayentry);
        dayNumberText = (TextView) view.findViewById(R.id.dayOfMonth);
        weekdayText = (TextView) view.findViewById(R.id.weekName);
        lunarText = (TextView) view.findViewById(R.id.dayOfLunar);
        moonView = (MoonDayView) view.findViewById(R.id.lunarIcon);
        eventContainer = (LinearLayout) view.findViewById(R.id.dayIconLayout);
    }
}
