/*
 * Click handler that undoes a colour choice on the activity it reaches through the CalendarHolder.
 * The activity is looked up at click time, not when the listener is built.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

/**
 * Resets the header image and background, hides the color view and empties the stored color name.
 */
final class ClearColorClickListener implements android.view.View.OnClickListener {

    /**
     * Holder whose activity field gives the header image, colour view and colour name this
     * listener resets.
     */
    final CalendarHolder parent;

    ClearColorClickListener(CalendarHolder parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.headerImage.setImageResource(2131230872);
        // setBackground only exists from Jelly Bean on, so older versions use
        // setBackgroundDrawable.
        if (parent.activity.sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            parent.activity.headerImage.setBackgroundDrawable(parent.activity.getResources().getDrawable(R.drawable.rounded_corners_bc));
        } else {
            parent.activity.headerImage.setBackground(parent.activity.getResources().getDrawable(R.drawable.rounded_corners_bc));
        }

        // The image and background both changed above, so invalidate asks for a redraw to show
        // them together.
        parent.activity.headerImage.invalidate();
        parent.activity.colorView.setVisibility(View.GONE);
        // The name is left as an empty string, not null.
        parent.activity.colorName = "";
    }
}
