/*
 * Resets a four-panel group to its first panel. The first layout becomes VISIBLE and the other
 * three INVISIBLE, which keeps their layout space. The activity's updateActionButtons is then
 * called, whereas PanelSwitchClickListener2 hides the copy, paste and share buttons directly.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class PanelResetClickListener implements View.OnClickListener {
    final CalendarHolder owner;
    final RelativeLayout firstLayout;
    final RelativeLayout secondLayout;
    final RelativeLayout thirdLayout;
    final RelativeLayout fourthLayout;

    PanelResetClickListener(CalendarHolder calendarHolder, RelativeLayout first, RelativeLayout second, RelativeLayout third, RelativeLayout fourth) {
        this.owner = calendarHolder;
        this.firstLayout = first;
        this.secondLayout = second;
        this.thirdLayout = third;
        this.fourthLayout = fourth;
    }

    @Override
    public final void onClick(View view) {
        this.firstLayout.setVisibility(View.VISIBLE);
        this.secondLayout.setVisibility(View.INVISIBLE);
        this.thirdLayout.setVisibility(View.INVISIBLE);
        this.fourthLayout.setVisibility(View.INVISIBLE);
        this.owner.activity.updateActionButtons();
    }
}
