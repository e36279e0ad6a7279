/*
 * Handles a click in one of two ways, chosen by the mode fixed at construction. Mode 0 treats the
 * target as the month-year title TextView and opens a color picker for its text color. Any other
 * mode treats the target as a Dialog and dismisses it.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("ALL")
final class ActionClickListener2 implements View.OnClickListener {

    final MainCategory category;
    final KeyEvent.Callback target;
    public final int mode;
    public ActionClickListener2(MainCategory activity, KeyEvent.Callback target, int type) {
        mode = type;
        this.category = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 first stores the title view's id, the view itself, the key "tvMonthYearTitle" and
        // the current title color on the MainCategory, so those fields record which view and color
        // key the picker was opened for.
        switch (mode){

            case 0:
                final TextView titleView = (TextView) target;
                final int id = titleView.getId();
                final MainCategory activity = this.category;
                activity.lastSelectedIndex = id;
                activity.pendingView = titleView;
                activity.colorKeyName = "tvMonthYearTitle";
                activity.selectedColorValue = activity.monthTitleTextColor;
                MainCategory.showColorPicker(activity, activity.lastSelectedIndex, activity.selectedColorValue, R.string.text_color);
                break;
            default:
                // Any exception from the cast or from dismiss is swallowed, so a target that is
                // not a Dialog makes the click do nothing.
                try {
                    ((Dialog)target).dismiss();
                } catch (Exception e) {};
                break;
        }

    }
}
