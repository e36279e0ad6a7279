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
     * Shows only the second of four panels. INVISIBLE keeps the hidden panels' layout space,
     * while the copy, paste and share buttons become GONE. PanelResetClickListener reverses
     * this.
     */
    @Override
    public final void onClick(View view) {
        this.firstLayout.setVisibility(View.INVISIBLE);
        this.secondLayout.setVisibility(View.VISIBLE);
        this.thirdLayout.setVisibility(View.INVISIBLE);
        this.fourthLayout.setVisibility(View.INVISIBLE);
        this.owner.activity.copyButton.setVisibility(View.GONE);
        this.owner.activity.pasteButton.setVisibility(View.GONE);
        this.owner.activity.shareButton.setVisibility(View.GONE);
    }
}
