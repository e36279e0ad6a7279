package com.lanbenia.calendar.hk.ui;

import android.widget.CompoundButton;

final class CalendarOptionListenerB implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment fragment;

    CalendarOptionListenerB(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CalendarFragment f = fragment;
        if (f.listener != null)
            f.listener.onTypesChosen(f.checkFirst.isChecked(), f.checkSecond.isChecked(), isChecked);
    }
}
