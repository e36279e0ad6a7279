/*
 * One click handler serves two actions, chosen by kind. Kind 0 dismisses the overlay dialog of a
 * CalendarHolder target's activity. Any other kind treats the target as a MainCategory and opens
 * its fill colour picker for the fifth day-of-week colour view.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class CategoryActionClickListener implements View.OnClickListener {
    public final int kind;
    final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CalendarHolder) this.target).activity.overlayDialog.dismiss();
                return;
            default:
                // Opens the fill colour picker for the fifth day-of-week label
                MainCategory mainCategory = (MainCategory) this.target;
                mainCategory.lastSelectedIndex = mainCategory.dayColorView5.getId();
                mainCategory.pendingView = mainCategory.dayColorView5;
                // The view's tag is a 1-based index into dayColors, so a tag of n reads
                // dayColors[n - 1]. The target's type must match the kind, or the cast throws
                // ClassCastException.
                mainCategory.selectedColorValue = mainCategory.dayColors[((Integer) mainCategory.dayColorView5.getTag()).intValue() - 1];
                mainCategory.colorKeyName = "tvDOW5";
                MainCategory.showColorPicker(mainCategory, mainCategory.lastSelectedIndex, mainCategory.selectedColorValue, R.string.fill_color);
                return;
        }
    }

    public CategoryActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
