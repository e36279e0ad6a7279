/*
 * Opens the color picker for the back button of a CalendarActivity, after recording that button's
 * id, the button itself and the key "ivColorAddRange" on the activity.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

@SuppressWarnings("ALL")
final class ColorAddClickListener implements View.OnClickListener {
   ColorAddClickListener(CalendarActivity calendarActivity) {
       activity = calendarActivity;
   }

    final CalendarActivity activity;
    @Override
    public final void onClick(View view) {
        final CalendarActivity a = activity;
        a.lastPosition = a.backButton.getId();
        a.colorTargetView = a.backButton;
        a.pickerTarget = "ivColorAddRange";
        int position;
        String color;
        // When colorName parses to 0, the picker starts from white (0xFFFFFFFF converted to hex)
        // instead of the stored name.
        if (General.parseColor(a.colorName) != 0) {
            position = a.lastPosition;
            color = a.colorName;
        } else {
            position = a.lastPosition;
            color = General.colorToHex(0xFFFFFFFF);
        }
        CalendarActivity.showColorPicker(a, position, color);
    }
}
