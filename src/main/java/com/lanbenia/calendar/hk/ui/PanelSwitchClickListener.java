/*
 * On every click, makes monthPanel visible, sets the day, year and list panels INVISIBLE, and sets
 * the copy, paste and share buttons on the holder's activity to GONE. The result is the same
 * whichever view was clicked and whatever was showing before.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class PanelSwitchClickListener implements View.OnClickListener {

    final RelativeLayout dayPanel;
    final RelativeLayout monthPanel;
    final RelativeLayout yearPanel;
    final RelativeLayout listPanel;
    final CalendarHolder host;

    PanelSwitchClickListener(CalendarHolder host, RelativeLayout dayPanel, RelativeLayout monthPanel,
                             RelativeLayout yearPanel, RelativeLayout listPanel) {
        this.host = host;
        this.dayPanel = dayPanel;
        this.monthPanel = monthPanel;
        this.yearPanel = yearPanel;
        this.listPanel = listPanel;
    }

    @Override
    public final void onClick(View view) {
        // INVISIBLE keeps the hidden panels' layout space, unlike the GONE used for the activity
        // buttons below.
        RelativeLayout dayPanelView = dayPanel;
        dayPanelView.setVisibility(View.INVISIBLE);
        RelativeLayout monthPanelView = monthPanel;
        monthPanelView.setVisibility(View.VISIBLE);
        RelativeLayout yearPanelView = yearPanel;
        yearPanelView.setVisibility(View.INVISIBLE);
        RelativeLayout listPanelView = listPanel;
        listPanelView.setVisibility(View.INVISIBLE);

        CalendarHolder dialog = host;
        dialog.activity.copyButton.setVisibility(View.GONE);
        dialog.activity.pasteButton.setVisibility(View.GONE);
        dialog.activity.shareButton.setVisibility(View.GONE);
    }
}
