/*
 * Switches the four-page panel to page three on click, hiding the other pages with INVISIBLE and
 * removing the activity's copy, paste and share buttons with GONE, as the date-picker listeners do
 * when they show page one.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class SwitchPanelClickListener implements android.view.View.OnClickListener {

    final CalendarHolder parent;
    final RelativeLayout layoutOne, layoutTwo, layoutThree, layoutFour;

    SwitchPanelClickListener(CalendarHolder parent, RelativeLayout pageOne, RelativeLayout pageTwo, RelativeLayout pageThree, RelativeLayout pageFour) {
        this.parent = parent;
        this.layoutOne = pageOne;
        this.layoutTwo = pageTwo;
        this.layoutThree = pageThree;
        this.layoutFour = pageFour;
    }

    @Override
    public final void onClick(View view) {
        layoutOne.setVisibility(View.INVISIBLE);
        layoutTwo.setVisibility(View.INVISIBLE);
        layoutThree.setVisibility(View.VISIBLE);
        layoutFour.setVisibility(View.INVISIBLE);

        // These buttons are reached through parent.activity, so the CalendarHolder must already
        // hold its activity when a click arrives.
        parent.activity.copyButton.setVisibility(View.GONE);
        parent.activity.pasteButton.setVisibility(View.GONE);
        parent.activity.shareButton.setVisibility(View.GONE);

    }
}
