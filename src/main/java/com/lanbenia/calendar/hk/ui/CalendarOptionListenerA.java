package com.lanbenia.calendar.hk.ui;

import android.widget.CompoundButton;

final class CalendarOptionListenerA implements CompoundButton.OnCheckedChangeListener {
    final CalendarFragment fragment;

    CalendarOptionListenerA(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CalendarFragment f = fragment;
        if (f.listener != null)
            f.listener.onTypesChosen(f.checkFirst.isChecked(), isChecked, f.checkThird.isChecked());
    }
}
