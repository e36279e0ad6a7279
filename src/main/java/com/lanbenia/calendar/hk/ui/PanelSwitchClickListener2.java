package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class PanelSwitchClickListener2 implements View.OnClickListener {
    final CalendarHolder owner;
    final RelativeLayout firstLayout;
    final RelativeLayout secondLayout;
    final RelativeLayout thirdLayout;
    final RelativeLayout fourthLayout;

    PanelSwitchClickListener2(CalendarHolder calendarHolder, RelativeLayout first, RelativeLayout second, RelativeLayout third, RelativeLayout fourth) {
        this.owner = calendarHolder;
        this.firstLayout = first;
        this.secondLayout = second;
        this.thirdLayout = third;
        this.fourthLayout = fourth;
    }

    /**
     * Shows only the second of four panels. INVISIBLE (4) keeps the hidden panels' layout space,
     * while the copy, paste and share buttons become GONE (8). PanelResetClickListener reverses
     * this.
     */
    @Override
    public final void onClick(View view) {
        this.firstLayout.setVisibility(4);
        this.secondLayout.setVisibility(0);
        this.thirdLayout.setVisibility(4);
        this.fourthLayout.setVisibility(4);
        this.owner.activity.copyButton.setVisibility(8);
        this.owner.activity.pasteButton.setVisibility(8);
        this.owner.activity.shareButton.setVisibility(8);
    }
}
